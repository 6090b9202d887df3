/*
 * Represents the result of checking an address line: the address is unsupported, supported with a
 * destination, or supported with cart conflicts; every case keeps the checked line.
 */
package cz.ixlatia.app.models

sealed class AddressCheckResult {
    abstract val sourceAddressLine: String

    data class AddressNotSupported(
        override val sourceAddressLine: String,
        val id: Long,
        val altDeliveryAvailable: Boolean,
    ) : AddressCheckResult()

    data class AddressSupported(
        override val sourceAddressLine: String,
        val destination: Destination,
    ) : AddressCheckResult()

    /**
     * Like AddressSupported, but also carries the cart conflicts found for that destination.
     */
    data class CartConflicts(
        override val sourceAddressLine: String,
        val destination: Destination,
        val conflicts: AddressCartConflict,
    ) : AddressCheckResult()
}
