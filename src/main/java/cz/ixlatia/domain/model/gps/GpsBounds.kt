/*
 * Latitude and longitude limits of a box, as built by toBounds.
 */
package cz.ixlatia.domain.model.gps

data class GpsBounds(
	val latMin: Double, val latMax: Double, val lonMin: Double, val lonMax: Double
)
