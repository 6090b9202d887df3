/*
 * Holds one premium allowance: whether it is enabled, plus its remaining and total integers.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumLimitDto (
        @JsonProperty("enabled")
         val enabled: Boolean,
        @JsonProperty("remaining")
         val remaining: Int,
        @JsonProperty("total")
         val total: Int
)
