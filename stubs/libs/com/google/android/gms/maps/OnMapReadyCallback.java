// Stand-in for OnMapReadyCallback (Google Play services maps), which no registry serves for the
// support library: told when the map of a SupportMapFragment is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
