// Part of the stand-in for Google Play services maps, which no registry serves for the support
// library: where the map's camera points (target) and its zoom level.
package com.google.android.gms.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
