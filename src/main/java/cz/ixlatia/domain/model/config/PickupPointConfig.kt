/*
 * Gives a pickup point map position through IGps latitude and longitude, plus a float zoom level.
 */
package cz.ixlatia.domain.model.config

import cz.ixlatia.domain.model.gps.IGps

data class PickupPointConfig(override val latitude: Double,
                             override val longitude: Double,
                             val zoom: Float) : IGps
