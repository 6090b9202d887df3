/*
 * A page section that Jackson builds when the JSON "type" is PRODUCT_LIST. It holds an optional
 * title and subtitle and a required list of long numbers.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, so extra fields do not make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumProductListDto(

    @JsonProperty("type")
    override val typeDto: PremiumStructureTypeDto,

    @JsonProperty("title")
    val title: String?,

    @JsonProperty("subtitle")
    val subtitle: String?,

    @JsonProperty("products")
    val products: List<Long>,
) : PremiumStructureItemDto(typeDto)
