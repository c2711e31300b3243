// Part of the stand-in for Google Play services maps, which no registry serves for the support
// library: a camera change, a new target and/or a new zoom (NaN = keep the zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
