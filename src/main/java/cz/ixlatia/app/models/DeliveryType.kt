/*
 * Delivery kinds that print as lowercase wire strings, such as "pickup", and map onto Destination
 * types.
 */
package cz.ixlatia.app.models

enum class DeliveryType(private val value: String) {
    Courier("courier"),
    PickupPoint("pickup"),
    Unknown("unknown");

    override fun toString(): String {
        return value
    }
}

/**
 * Courier becomes COURIER and PickupPoint becomes IXLATIA_POINT; Unknown reaches the else branch
 * and becomes UNKNOWN.
 */
fun DeliveryType.toDestinationType(): Destination.Type {
    return when(this) {
        DeliveryType.Courier -> Destination.Type.COURIER
        DeliveryType.PickupPoint -> Destination.Type.IXLATIA_POINT
        else -> Destination.Type.UNKNOWN
    }
}
