/*
 * Passes each received LatLngZoom to the fragment's withMap, wrapped in an OthersDataSource.
 */
package cz.ixlatia.app.ui.address

import address.LatLngZoom

class LocationHandler(private val fragment: AddressMapFragment) : (LatLngZoom) -> Unit {
    override fun invoke(destination: LatLngZoom) {
        fragment.withMap(OthersDataSource(destination))
    }
}
