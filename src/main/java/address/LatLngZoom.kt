/*
 * Stores a map position with an optional zoom, built from a Maps LatLng or from bare coordinates
 * with no zoom.
 */
package address

import com.google.android.gms.maps.model.LatLng

data class LatLngZoom(val latitude: Double, val longitude: Double, val zoom: Float?) {

    constructor(latLng: LatLng, zoom: Float?) : this(latLng.latitude, latLng.longitude, zoom)

    constructor(latitude: Double, longitude: Double) : this(latitude, longitude, null)
}
