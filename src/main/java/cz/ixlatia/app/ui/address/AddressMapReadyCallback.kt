package cz.ixlatia.app.ui.address

/**
 * Each time the camera settles, runs CameraZoomFilter, built with ZoomAboveThresholdCheck and
 * ProcessLocationHandler, on the map if it exists.
 */
class AddressMapReadyCallback(
    val mapFragment: AddressMapFragment,
): com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        CameraZoomFilter(mapFragment, ZoomAboveThresholdCheck, cz.ixlatia.app.ui.address.ProcessLocationHandler(mapFragment)).let {
            mapFragment.map?.run {
                it.invoke(this)
            }
        }
    }
}
