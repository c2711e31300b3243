// Stand-in for LatLng (Google Play services maps), which no registry serves for the support library:
// a latitude/longitude pair in degrees.
package com.google.android.gms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
