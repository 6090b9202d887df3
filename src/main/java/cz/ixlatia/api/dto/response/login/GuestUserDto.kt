/*
 * Carries the optional guest flag; null means the JSON field was absent or null.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GuestUserDto (
        @JsonProperty("guest")
         val guest: Boolean?
)
