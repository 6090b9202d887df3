/*
 * Lists the company types, each written and read as its own name.
 */
package cz.ixlatia.api.dto.response.company

import com.fasterxml.jackson.annotation.JsonProperty

enum class CompanyTypeDto {
    @JsonProperty("IXLATIA")
    IXLATIA,

    @JsonProperty("PHARMACY")
    PHARMACY
}
