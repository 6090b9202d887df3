/*
 * Groups the promotion banners of one homepage component with its category id, category type and
 * component type.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.PromotionBannerDto
import cz.ixlatia.api.dto.response.category.ComponentTypeDto

/**
 * A plain class rather than a data class, so it has no generated equals or copy; all four
 * properties are non-nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PromotionBannersWrapperDto(
    @JsonProperty("categoryId") val categoryId: Long,
    @JsonProperty("categoryType") val type: String,
    @JsonProperty("componentType") val componentType: ComponentTypeDto,
    @JsonProperty("banners") val banners: List<PromotionBannerDto>
)
