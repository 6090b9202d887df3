/*
 * Pickup point kinds; toString gives the server string, e.g. Public gives "public".
 */
package cz.ixlatia.api.dto.response.order

enum class PickupPointType(val serverValue: String) {
    Public("public"),
    Private("private"),
    Unknown("unknown");

    override fun toString() = serverValue
}
