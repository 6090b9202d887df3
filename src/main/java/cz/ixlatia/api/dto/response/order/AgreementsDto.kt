/*
 * Gathers every top-level JSON property into a map of agreement sections keyed by name, and writes
 * that map back out flat.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class AgreementsDto(
    @get:JsonIgnore
    val agreementSections: MutableMap<String, AgreementSectionDto> = HashMap()
) {
    /**
     * Jackson calls this once per property, so a repeated name overwrites the earlier section.
     */
    @JsonAnySetter
    fun addAgreementSection(name: String, agreementSection: AgreementSectionDto) {
        agreementSections[name] = agreementSection
    }

    fun getAgreementSection(name: String): AgreementSectionDto? {
        return agreementSections[name]
    }

    /**
     * Writes the map entries as top-level properties, while JsonIgnore keeps the field from being
     * written as a nested object.
     */
    @get:JsonAnyGetter
    val allAgreementSections: MutableMap<String, AgreementSectionDto>
        get() = agreementSections
}
