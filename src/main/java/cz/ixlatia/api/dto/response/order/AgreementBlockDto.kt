/*
 * Holds one block of agreement items with an optional background; the JSON key items fills
 * agreementItemList.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AgreementBlockDto(
    @JsonProperty("background") val background: String?,
    @JsonProperty("items") val agreementItemList: List<AgreementItemDto>
)
