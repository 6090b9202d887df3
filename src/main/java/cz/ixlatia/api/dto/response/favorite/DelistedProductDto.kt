/*
 * Jackson-mapped response item for one delisted product, carrying its id, image path, name,
 * category id and a count of similar products.
 */
package cz.ixlatia.api.dto.response.favorite

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are skipped, so they do not make deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DelistedProductDto(
    @JsonProperty("productId")
    val productId: Long,

    @JsonProperty("pathImage")
    val pathImage: String,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("categoryId")
    val categoryId: Long,

    @JsonProperty("similarProducts")
    val similarProducts: Int
)
