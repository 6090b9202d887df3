/*
 * Lists the clubs the customer belongs to, with each entry decoded through CustomerClubTypeDto.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageCustomerClubsDto(
    @JsonProperty("activeClubs") val activeClubs: List<CustomerClubTypeDto>?
)
