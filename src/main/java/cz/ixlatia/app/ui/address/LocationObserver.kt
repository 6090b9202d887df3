package cz.ixlatia.app.ui.address

import address.LatLngZoom
import androidx.lifecycle.Observer

/**
 * Adapts a LatLngZoom handler to a LiveData Observer, forwarding every changed value unchanged.
 */
class LocationObserver(private val handler: (LatLngZoom) -> Unit) :
    Observer<LatLngZoom> {

    override fun onChanged(location: LatLngZoom) {
        handler(location)
    }
}
