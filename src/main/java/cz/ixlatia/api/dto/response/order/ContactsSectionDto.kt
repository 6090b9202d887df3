/*
 * Contact section of an order response, read and written by Jackson, with valid and enabled
 * supplied for the Section interface. Named properties bind to the constructor fields. Any other
 * JSON property goes through addUnknown into the unknown map, and that map's entries are written
 * back as top-level properties, so extra data survives a read-then-write cycle.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because an any-setter is present, unknown properties reach addUnknown instead of being dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ContactsSectionDto(
        @JsonProperty("valid") override val valid: Boolean,
        @JsonProperty("enabled") override val enabled: Boolean = false,

        @JsonProperty("name") var name: String? = null,
        @JsonProperty("phone") var phone: String? = null,
        @JsonProperty("email") var email: String? = null,

        @JsonProperty("billingAllowed") val billingAllowed: Boolean = false,
        @JsonProperty("useCompanyContact") var useCompanyContact: Boolean = false,
        @JsonProperty("companyContact") var companyContact: CompanyContactDto? = null,

        @JsonProperty("gdprAccepted") val gdprAccepted: Boolean = false,

        @JsonProperty("summary") val summary: String? = null
) : Section {

    @get:JsonAnyGetter
    val unknown: MutableMap<String, Any> = hashMapOf<String, Any>()

    @JsonAnySetter
    fun addUnknown(key: String, value: Any) {
        // A repeated key keeps only the last value seen.
        this.unknown[key] = value
    }
}
