/*
 * Maps delivery type strings from the server to enum constants, and toString gives back the server
 * string.
 */
package cz.ixlatia.api.dto.response.order

enum class DeliveryTypeDto(private val serverValue: String) {

    Courier("COURIER"),
    DeliveryPoint("DELIVERY_POINT"),
    Unknown("UNKNOWN");

    override fun toString(): String {
        return serverValue
    }

    companion object {

        fun valueFromServer(serverValue: String): DeliveryTypeDto {
            // Any unmatched string falls back to Unknown instead of throwing, as valueOf would.
            return values().firstOrNull { it.serverValue == serverValue } ?: Unknown
        }
    }
}
