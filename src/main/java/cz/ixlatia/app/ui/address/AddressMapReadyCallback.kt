package cz.ixlatia.app.ui.address

class AddressMapReadyCallback(
    val mapFragment: AddressMapFragment,
): mc.a_2.b_2 {
    override fun a() {
        CameraZoomFilter(mapFragment, AddressMapFragment.ZoomAboveThresholdCheck, cz.ixlatia.app.ui.address.ProcessLocationHandler()).let {
            // If the map is still null at this point, nothing happens.
            mapFragment.map?.run {
                it.invoke(this)
            }
        }
    }
}
