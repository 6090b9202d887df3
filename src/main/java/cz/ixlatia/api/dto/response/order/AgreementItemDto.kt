/*
 * Describes one agreement item read from JSON, where every field is nullable, so a missing key
 * leaves null, unknown keys are ignored and the key checkbox fills isCheckbox.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.announcement.TypeDto

@JsonIgnoreProperties(ignoreUnknown = true)
class AgreementItemDto(
    @JsonProperty("id") val id: String?,
    @JsonProperty("companyId") val companyId: Int?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("label") val label: String?,
    @JsonProperty("mandatory") val mandatory: Boolean?,
    @JsonProperty("checkbox") val isCheckbox: Boolean?,
    @JsonProperty("checked") val checked: Boolean?,
    @JsonProperty("type") val type: TypeDto?
)
