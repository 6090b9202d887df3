/*
 * Success or error outcome; toString gives its lowercase server string.
 */
package cz.ixlatia.api.dto.response.cart

enum class ResultDto(val serverValue: String) {

    Success("success"),
    Error("error");

    override fun toString(): String {
        return serverValue
    }
}
