/*
 * Base checkout event that pairs a severity level and an event key with one text payload.
 */
package cz.ixlatia.domain.model.tracking

open class CheckoutEventData(
    val level: KibanaLevel,
    val event: KibanaEvent,
    val data: String
) : EventDataBase
