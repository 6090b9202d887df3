package cz.ixlatia.domain.model.destination

/**
 * Delivery or pickup at specified address.
 */
data class Destination(
    val id: Long,
    /**
     * Type of destination.
     */
    val type: Type,
    val name: String,
    val formattedAddress: String?,
    val address: Address,
    val access: Access,
    val pointProvider: PointProvider
) {
    /**
     * Uses address display for courier destination and destination name in other cases.
     */
    val display: String
        get() = if (type == Type.COURIER) {
            // A courier destination without an address display shows an empty string; it never
            // falls back to name.
            address.display ?: ""
        } else name
}
