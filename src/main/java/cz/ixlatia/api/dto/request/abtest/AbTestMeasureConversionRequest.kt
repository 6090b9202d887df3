/*
 * Request body reporting a conversion for the campaign named by campaignKey; both fields are
 * required, non-null strings.
 */
package cz.ixlatia.api.dto.request.abtest

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AbTestMeasureConversionRequest(
    @JsonProperty("campaignKey") val campaignKey: String,
    @JsonProperty("conversion") val conversion: String
)
