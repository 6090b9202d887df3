/*
 * Sealed delivery message value whose two variants carry the same formatted address and next
 * delivery text, so callers tell them apart only by type.
 */
package app.delivery.vo

sealed class DeliveryMessageVo(
        open val addressFormatted: String,
        open val nextDelivery: String
) {
    data class DefaultDeliveryMessageVo(
            override val addressFormatted: String,
            override val nextDelivery: String
    ) : DeliveryMessageVo(addressFormatted, nextDelivery) {
        /**
         * The no-argument constructor fills both fields with empty strings.
         */
        constructor() : this("", "")
    }

    data class AddressDeliveryMessageVo(
            override val addressFormatted: String,
            override val nextDelivery: String
    ) : DeliveryMessageVo(addressFormatted, nextDelivery) {
        constructor() : this("", "")
    }
}
