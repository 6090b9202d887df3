/*
 * Carries an order-rating prompt: the text to show, the order it refers to by hash and numeric id,
 * and a nullable claim flag.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageOrderRatingDto(
    @JsonProperty("announcementText") val announcementText: String?,
    @JsonProperty("orderHash") val orderHash: String?,
    @JsonProperty("orderId") val orderId: Long?,
    @JsonProperty("claimActive") val claimActive: Boolean?
)
