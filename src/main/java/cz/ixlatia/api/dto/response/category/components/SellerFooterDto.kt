package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.category.ComponentTypeDto

/**
 * Seller footer component — list of seller footers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SellerFooterDto(
    @JsonProperty("categoryId")
    val categoryId: Long?,

    @JsonProperty("categoryType")
    val type: String,

    @JsonProperty("componentType")
    val componentType: ComponentTypeDto,

    @JsonProperty("sellerFooters")
    val sellerFooters: List<FooterDto>,
)
