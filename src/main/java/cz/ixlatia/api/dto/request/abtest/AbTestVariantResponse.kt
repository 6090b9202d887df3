/*
 * Reply to a variant request; abTestVariant is null when the server omits it or sends null.
 */
package cz.ixlatia.api.dto.request.abtest

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AbTestVariantResponse(
    @JsonProperty("abTestVariant") val abTestVariant: String?
)
