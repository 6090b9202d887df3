/*
 * Concrete IGps holding one latitude and longitude pair.
 */
package cz.ixlatia.domain.model.gps

data class Gps(
	override val latitude: Double,
	override val longitude: Double
) : IGps {

	/**
	 * Copies the coordinates from any IGps.
	 */
	constructor(gps: IGps) : this(gps.latitude, gps.longitude)

	companion object {

		fun fromLatLng(lat: Double?, lng: Double?): IGps? {
			if (lat == null || lng == null) return null
			return Gps(lat, lng)
		}
	}
}
