/*
 * Shows one map marker at coordinates and a title taken from static strings, which callers set
 * before starting this activity. onCreate asks the map fragment for its map asynchronously.
 * onMapReady then parses lat and lon, adds a marker titled with location, centres the camera on it
 * and zooms to level 17.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import zalrenia.softlink.app.zalrenia.R;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    public static String lat="151";
    public static String lon="-34";
    public static String location="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // lat and lon are parsed here, so a non-numeric value makes parseDouble throw
        // NumberFormatException, which is not caught.
        LatLng sydney = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        mMap.addMarker(new MarkerOptions().position(sydney).title(location));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        mMap.animateCamera( CameraUpdateFactory.zoomTo( 17.0f ) );
    }
}
