/*
 * Recommended products, read from the JSON products array as SearchResponseDto.ProductDto items,
 * with unknown fields ignored.
 */
package cz.ixlatia.api.dto.response.search

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchRecommendedProductsDto (

    @JsonProperty("products")
    val productList: List<SearchResponseDto.ProductDto>
)
