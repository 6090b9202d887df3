/*
 * Describes one homepage product slider as read from JSON: header data, the listed products and
 * related category links, each nested in its own type.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only categoryType is non-nullable, so JSON without it fails to deserialize; the JSON key
 * productInfos is stored in productInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageProductSliderDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("categoryId") val categoryId: Long?,
    @JsonProperty("categoryType") val categoryType: String,
    @JsonProperty("imagePath") val imagePath: String?,
    @JsonProperty("additionalInfo") val additionalInfo: String?,
    @JsonProperty("appUrl") val appUrl: String?,
    @JsonProperty("productsCount") val productsCount: Int?,
    @JsonProperty("productInfos") val productInfo: List<HomepageProductSliderProductDto>?,
    @JsonProperty("categories") val categories: List<HomepageProductSliderCategoryDto>?
)
