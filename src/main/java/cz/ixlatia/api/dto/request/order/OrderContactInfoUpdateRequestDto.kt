/*
 * Holds an order contact update that Jackson builds from JSON, and marks it as an ApiRequest; if a
 * key is left out, its text fields and companyContact become null and useCompanyContact becomes
 * false.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.ApiRequest
import cz.ixlatia.api.dto.response.order.CompanyContactDto

/**
 * Extra JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(
    ignoreUnknown = true
)
data class OrderContactInfoUpdateRequestDto(
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("phone")
    val phone: String? = null,
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("useCompanyContact")
    val useCompanyContact: Boolean = false,
    @JsonProperty("companyContact")
    val companyContact: CompanyContactDto? = null
) : ApiRequest
