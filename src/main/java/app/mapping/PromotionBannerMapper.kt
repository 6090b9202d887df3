/*
 * Maps promotion banner responses into domain banners and wraps a category's banner list into a
 * promotion banners component, numbering each banner by its position in the list.
 */
package app.mapping

import cz.ixlatia.api.dto.response.PromotionBannerDto
import cz.ixlatia.api.dto.response.homepage.components.PromotionBannersWrapperDto
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.model.common.PromotionBanner

/**
 * A missing title, subtitle, link or impression id becomes empty text, while the image path,
 * video, button label and tracking pixels stay nullable.
 */
fun PromotionBannerDto.toPromotionBanner(i: Int): PromotionBanner = PromotionBanner(
    id = this.id,
    position = i,
    title = this.title ?: "",
    subtitle = this.subtitle ?: "",
    link = this.link ?: "",
    image = this.image?.path,
    impressionId = this.impressionId ?: "",
    videoUrl = this.videoUrl,
    buttonLabel = this.buttonLabel,
    trackingPixelUrlShow = this.trackingPixelShow,
    trackingPixelUrlClick = this.trackingPixelClick
)

/**
 * Positions start at 0 and follow the order of the response list.
 */
fun toPromotionBanners(dto: PromotionBannersWrapperDto): CatComponent.PromotionBanners =
    CatComponent.PromotionBanners(
        categoryId = dto.categoryId,
        type = dto.type,
        componentType = dto.componentType.toComponentType(),
        banners = dto.banners.mapIndexed { index, dto -> dto.toPromotionBanner(index) }
    )
