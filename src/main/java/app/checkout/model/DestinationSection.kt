package app.checkout.model

import cz.ixlatia.app.models.DeliveryType
import cz.ixlatia.app.models.Destination

/**
 * The order review's destination section: the chosen delivery type and destination (null when
 * none is chosen) and the delivery types the order may switch to.
 */
data class DestinationSection(
    val valid: Boolean,
    val deliveryType: DeliveryType,
    val destination: Destination?,
    val availableDeliveryTypes: List<DeliveryType>
)
