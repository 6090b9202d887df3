/*
 * Handles a location update by stopping further updates, recording the EnableGps analytics event
 * and passing the position to the view model of the held AddressInputFragment. The view model also
 * receives a camera move to that point.
 */
package cz.ixlatia.app.ui.address;

import address.LatLngZoom;
import app.analytics.AnalyticsEventType;
import app.analytics.AnalyticsTracker;
import app.analytics.EventExtras;

import com.google.android.gms.maps.model.LatLng;

import cz.ixlatia.app.location.LifecycleAwareLocationListener;
import cz.ixlatia.app.utils.GpsKt;
import cz.ixlatia.app.vm.address.AddressInputViewModel;

import java.util.HashMap;

public final class EnableGpsLocationListener extends LifecycleAwareLocationListener.NoOpLocationCallback {
    public final AddressInputFragment fragment;

    public EnableGpsLocationListener(AddressInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationUpdate(LifecycleAwareLocationListener locator, LifecycleAwareLocationListener.LocationUpdate update) {
        // One fix is enough: stop listening and detach the callback.
        if (locator != null) {
            locator.stopUpdates();
            locator.requestingUpdates = false;
            locator.callback = null;
        }
        // Runs even when locator is null, so the event and the view model updates still happen.
        LatLng position = GpsKt.toLatLng(update);
        AddressEvent event = AddressEvent.EnableGps;
        HashMap map = new HashMap<>();
        map.put("label", event.getLabel());
        map.put("category", "Address");
        map.put("action", "button_click");
        map.put("event_name", event.getEventName());
        map.put("auth_method", null);
        // Sent under AuthClick with auth_method explicitly null; label and event_name come from
        // AddressEvent.EnableGps, giving Address_picker and Gps_allowed.
        AnalyticsTracker.track(AnalyticsEventType.AuthClick, new EventExtras(map));
        AddressInputViewModel viewModel = this.fragment.getViewModel();
        double latitude = position.latitude;
        double longitude = position.longitude;
        // Zoom 17 is fixed; the camera target reuses the same latitude and longitude that are
        // passed to onLocationChanged just below.
        LatLngZoom cameraPosition = new LatLngZoom(latitude, longitude, 17.0f);
        viewModel.onLocationChanged(new LatLng(latitude, longitude));
        viewModel.moveCameraEvent.post(cameraPosition);
    }
}
