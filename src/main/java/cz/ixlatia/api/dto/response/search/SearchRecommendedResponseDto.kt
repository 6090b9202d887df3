/*
 * Jackson-bound model of a recommended-search reply: nullable lists of products and categories,
 * with JSON keys mapped onto differently named properties. Unknown keys are ignored on every
 * class, so extra fields do not fail reading.
 */
package cz.ixlatia.api.dto.response.search

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchRecommendedResponseDto(@JsonProperty("products") val products: List<ProductDto>?,
                                        @JsonProperty("categories") val categories: List<CategoryDto>?) {

  @JsonIgnoreProperties(ignoreUnknown = true)
  data class CategoryDto(@JsonProperty("id") val categoryID: Long,
                         @JsonProperty("name") val title: String,
                         @JsonProperty("deeplink") val deeplink: String,
                         @JsonProperty("image") val imageUrl: String?)

  /**
   * The promotion type reuses the enum nested in SearchResponseDto; the impression ID and
   * promotion type may be null.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  data class ProductDto(@JsonProperty("id") val productId: Long,
                        @JsonProperty("impressionId") val impressionId: String?,
                        @JsonProperty("promotionType") val productPromotionType: SearchResponseDto.ProductPromotionTypeDto?)
}
