/*
 * Open base class with a nullable type tag, and a nested enum pairing each tag with its server
 * string.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class Dto(@JsonProperty("type") open val type: Type?) {

    enum class Type(val serverValue: String) {

        Success("success"),
        Error("error");

        /**
         * Returns the server string, for example "success", not the constant name.
         */
        override fun toString(): String = serverValue
    }
}
