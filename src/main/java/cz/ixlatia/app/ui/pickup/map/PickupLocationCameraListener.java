/*
 * Centers a map on a reported location: on an update it stops further updates from the given
 * listener and marks it as not listening, then jumps the camera to that position at a fixed zoom.
 */
package cz.ixlatia.app.ui.pickup.map;


import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;

import cz.ixlatia.app.location.LifecycleAwareLocationListener;
import cz.ixlatia.app.utils.GpsKt;


public final class PickupLocationCameraListener extends LifecycleAwareLocationListener.NoOpLocationCallback {
    public final GoogleMap mapController;

    public PickupLocationCameraListener(GoogleMap mapController) {
        this.mapController = mapController;
    }

    @Override
    public final void onLocationUpdate(LifecycleAwareLocationListener listener, LifecycleAwareLocationListener.LocationUpdate location) {
        // With a null listener nothing is stopped, but the camera still moves.
        if (listener != null) {
            listener.stopUpdates();
            listener.setListening(false);
        }
        // Zoom 14 is a Google Maps zoom level, and moveCamera applies it at once, without
        // animation.
        CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(GpsKt.toLatLng(location), 14.0F);
        this.mapController.moveCamera(cameraUpdate);
    }
}
