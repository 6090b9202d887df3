/*
 * Holds one item of a complaint section as Jackson reads it, mapping server keys such as
 * inventoryId, cdnUrl and priceResponse onto differently named Kotlin properties.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.PriceDto

/**
 * Unknown JSON fields are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SectionItemDto(
    @param:JsonProperty("inventoryId")
    val id: Long,
    @param:JsonProperty("cdnUrl")
    val imageUrl: String? = null,
    @param:JsonProperty("multiplier")
    val multiplier: Int?,
    @param:JsonProperty("name")
    val name: String?,
    @param:JsonProperty("pieces")
    val pieces: Int?,
    @param:JsonProperty("priceResponse")
    val priceComposition: PriceDto?,
    @param:JsonProperty("additionsCost")
    val additionalPrice: PriceDto?,
)
