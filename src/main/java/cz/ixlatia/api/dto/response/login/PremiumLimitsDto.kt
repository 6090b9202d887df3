/*
 * Groups premium limits: an optional unlimited flag and two optional PremiumLimitDto entries, one
 * for orders without a price limit, one for free express.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each member stays null when the server omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumLimitsDto (
        @JsonProperty("unlimited")
         val unlimited: Boolean?,
        @JsonProperty("ordersWithoutPriceLimit")
         val ordersWithoutPriceLimit: PremiumLimitDto?,
        @JsonProperty("freeExpressLimit")
         val freeExpressLimit: PremiumLimitDto?
)
