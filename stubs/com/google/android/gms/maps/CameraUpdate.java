/*
 * Stand-in for the Google Maps SDK (play-services-maps; its map cannot render here): a move of the
 * camera, made by CameraUpdateFactory: the camera position that GoogleMap takes on.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
