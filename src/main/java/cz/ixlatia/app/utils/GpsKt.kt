/*
 * Converts a domain IGps position into a Maps LatLng, copying latitude and longitude unchanged.
 */
@file:JvmName("GpsKt")

package cz.ixlatia.app.utils

import com.google.android.gms.maps.model.LatLng
import cz.ixlatia.domain.model.gps.IGps

fun IGps.toLatLng(): LatLng = LatLng(
    latitude,
    longitude
)
