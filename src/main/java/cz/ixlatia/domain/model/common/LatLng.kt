/*
 * Holds one geographic point as a latitude and longitude pair of doubles.
 */
package cz.ixlatia.domain.model.common

data class LatLng(val latitude: Double, val longitude: Double)
