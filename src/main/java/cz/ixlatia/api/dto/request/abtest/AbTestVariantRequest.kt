/*
 * Request body asking which variant the campaign with the given key assigns.
 */
package cz.ixlatia.api.dto.request.abtest

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AbTestVariantRequest(
    @JsonProperty("campaignKey") val campaignKey: String
)
