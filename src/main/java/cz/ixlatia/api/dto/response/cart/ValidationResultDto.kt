/*
 * Success or failure of validation; toString gives its server string.
 */
package cz.ixlatia.api.dto.response.cart

enum class ValidationResultDto(val serverValue: String) {

    Success("success"),
    Failure("failure");

    override fun toString(): String {
        return serverValue
    }
}
