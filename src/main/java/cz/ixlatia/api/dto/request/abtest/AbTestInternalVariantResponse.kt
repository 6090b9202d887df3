/*
 * Describes the experiment and group a user was placed in; every field is nullable, so missing
 * keys become null instead of failing.
 */
package cz.ixlatia.api.dto.request.abtest

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AbTestInternalVariantResponse(
    @JsonProperty("experimentId") val experimentId: Int?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("groupId") val groupId: Int?,
    @JsonProperty("groupName") val groupName: String?
)
