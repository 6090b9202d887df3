/*
 * Adds metre-based geometry to IGps: cosine-law distances between points, projection along a
 * compass bearing, and a bounding box. toBounds calls extrapolate once per cardinal direction and
 * keeps the extreme coordinates.
 */
@file:JvmName("IGpsKt")

package cz.ixlatia.domain.model.gps

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Great-circle distance between two points using the spherical law of cosines.
 */
private fun distanceInMeters(latA: Double, lonA: Double, latB: Double, lonB: Double): Double {
	val earthRadiusMeters = 6_366_000

	// Exactly identical points return zero without evaluating acos.
	if (latA == latB && lonA == lonB) {
		return 0.0
	}

	val a = latA / 57.294003f
	val b = lonA / 57.294003f
	val c = latB / 57.294003f
	val d = lonB / 57.294003f

	// The three terms sum to sin a·sin c + cos a·cos c·cos(b−d), the cosine of the central angle.
	val t1 = cos(a) * cos(b) * cos(c) * cos(d)
	val t2 = cos(a) * sin(b) * cos(c) * sin(d)
	val t3 = sin(a) * sin(c)
	val tt = t1 + t2 + t3

	val distance = earthRadiusMeters * acos(tt)

	return distance
}

fun IGps.distanceTo(lat: Double, lon: Double): Double {
	return distanceInMeters(latitude, longitude, lat, lon)
}

fun IGps.distanceTo(other: IGps): Double {
	return distanceInMeters(
		latitude,
		longitude,
		other.latitude,
		other.longitude
	)
}


fun IGps.extrapolate(course: Double, distance: Double): IGps {
	fun Double.degreesToRadians(): Double = Math.toRadians(this)
	fun Double.radiansToDegrees(): Double = Math.toDegrees(this)
	// Treats 1852 m as one arc minute, so 1852 m gives 1/60 degree, which the caller then converts
	// to radians.
	fun Double.metersToRadians() = this / MINUTES_TO_METERS / DEGREE_TO_MINUTES
	// Shifts by π, wraps with %, and shifts back; for example, 3.5 becomes (3.5+π) mod 2π − π ≈
	// −2.78.
	fun Double.normalizeRadians(): Double = ((this + PI) % (PI * 2)) - PI

	val courseRad: Double = course.degreesToRadians()
	val distanceRad: Double = distance.metersToRadians().degreesToRadians()

	val valLatRad: Double = latitude.degreesToRadians()
	val valLonRad: Double = longitude.degreesToRadians()

	// Course 0 moves north and 90 moves east, because cos(course) drives the latitude change and
	// sin(course) the longitude change.
	val extraLatRad: Double =
		asin(sin(valLatRad) * cos(distanceRad) + cos(valLatRad) * sin(distanceRad) * cos(courseRad))
	val extraLonRad: Double = (valLonRad + atan2(
			sin(courseRad) * sin(distanceRad) * cos(valLatRad),
			cos(distanceRad) - sin(valLatRad) * sin(extraLatRad)
		)).normalizeRadians()

	return Gps(extraLatRad.radiansToDegrees(), extraLonRad.radiansToDegrees())
}

/**
 * From (0,0) with 1852 m, both spans are ±1/60°; min and max do not depend on which point is
 * larger.
 */
fun IGps.toBounds(meters: Double): GpsBounds {
	val a = extrapolate(0.0, meters)
	val b = extrapolate(90.0, meters)
	val c = extrapolate(180.0, meters)
	val d = extrapolate(270.0, meters)

	return GpsBounds(
		latMin = min(a.latitude, c.latitude),
		latMax = max(a.latitude, c.latitude),
		lonMin = min(b.longitude, d.longitude),
		lonMax = max(b.longitude, d.longitude)
	)
}


private const val DEGREE_TO_MINUTES = 60.0
private const val MINUTES_TO_METERS = 1852.0
