/*
 * Holds a sectioned complaint response with warranty, charity and premium fields, and exposes its
 * status through StatusResponseDto. Extra JSON keys are ignored.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComplaintDto (
	@JsonProperty(value = "status") override val status: StatusDto?,
	@JsonProperty(value = "sections") val sections: List<SectionDto>? = emptyList(),
	@JsonProperty(value = "warrantyActive") val warrantyActive: Boolean?,
	@JsonProperty(value = "charityName") val charityName: String?,
	@JsonProperty(value = "premium") val premium: Boolean
) : StatusResponseDto
