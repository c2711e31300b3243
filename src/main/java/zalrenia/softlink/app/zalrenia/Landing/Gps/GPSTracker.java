/*
 * Gives a latitude and longitude from the device's location service, falling back to numbers
 * parsed from the Utility strings. The constructor asks each enabled provider of the two for one
 * update on the main looper. It seeds location from the first non-null cached fix, so readings
 * taken right after construction may be stale. onLocationChanged later overwrites location with
 * whichever provider answers.
 */
package zalrenia.softlink.app.zalrenia.Landing.Gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;

// Last known position (GPS, then network), refreshed once; without one, Utility's lat/lon are used.
public class GPSTracker implements LocationListener {
    private Location location;

    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service, location stays null and both getters fall back to Utility.
        if (manager == null) {
            return;
        }
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                    // Only the first non-null cached fix is kept, so a cached GPS fix beats a
                    // network one.
                    if (location == null) {
                        location = manager.getLastKnownLocation(provider);
                    }
                }
            }
        } catch (SecurityException e) {
            // No location permission granted: Utility's location stands.
        }
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : parse(Utility.lat);
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : parse(Utility.lon);
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
