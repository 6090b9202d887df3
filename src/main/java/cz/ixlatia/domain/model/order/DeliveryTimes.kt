/*
 * Holds a since/till date range plus three optional localised texts, each defaulting to null.
 */
package cz.ixlatia.domain.model.order

import java.util.Date

data class DeliveryTimes(
    val since: Date,
    val till: Date,
    val deliveryDayLocalised: String? = null,
    val suborderTillLocalised: String? = null,
    val deliveryTimeIntervalLocalised: String? = null,
)
