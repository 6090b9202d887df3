/*
 * Converts homepage responses into domain models and turns the user's preference answers back into
 * a request. Product slider data gets list positions and filtered categories. Component types map
 * one to one, and any value with no domain type becomes null. Preference data gets empty-string,
 * false or zero defaults. The HomepageMapper object wraps three of these extension functions for
 * callers that pass the response as an argument; the request conversion exists only as an
 * extension.
 */
package app.mapping

import cz.ixlatia.api.dto.request.homepage.UserPreferenceOptionRequestDto
import cz.ixlatia.api.dto.request.homepage.UserPreferencesRequestDto
import cz.ixlatia.api.dto.response.homepage.HomepageComponentTypeDto
import cz.ixlatia.api.dto.response.homepage.components.HomepagePreferencesDto
import cz.ixlatia.api.dto.response.homepage.components.HomepageProductSliderDto
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.HomepageComponentType
import cz.ixlatia.domain.model.homepage.HomepageProductCategory
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.homepage.SubmitPreferencesData
import cz.ixlatia.domain.model.homepage.UserPreferenceOption
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.domain.model.homepage.UserPreferencesType

/**
 * A missing title becomes empty, and missing product or category lists become empty lists. Each
 * product's index is its zero-based position in the response list, so the third product gets index
 * 2.
 */
fun HomepageProductSliderDto.toProductsAdditionalData(): AdditionalComponentData.ProductsAdditionalData = AdditionalComponentData.ProductsAdditionalData(
    title = title ?: "",
    productsInfo = productInfo?.mapIndexed { position, homepageProductSliderProductDto ->
        ProductInfo(
            productId = homepageProductSliderProductDto.productId,
            impressionId = homepageProductSliderProductDto.impressionId,
            index = position
        )
    } ?: emptyList(),
    categories = categories?.mapNotNull {
        // A category is kept only when both title and link are present; one missing either is
        // dropped rather than filled with a default.
        val title = it.title ?: return@mapNotNull null
        val link = it.link ?: return@mapNotNull null
        HomepageProductCategory(
            title = title,
            link = link
        )
    } ?: emptyList(),
    categoryId = categoryId,
    categoryType = categoryType,
    appUrl = appUrl,
    imagePath = imagePath,
    additionalInfo = additionalInfo
)

/**
 * Any response type not listed falls to the else branch and yields null, so callers must handle
 * components they cannot map.
 */
fun HomepageComponentTypeDto.toHomepageComponentType(): HomepageComponentType? {
    return when (this) {
        HomepageComponentTypeDto.BANNER -> HomepageComponentType.BANNER
        HomepageComponentTypeDto.TRADE_BANNER -> HomepageComponentType.TRADE_BANNER
        HomepageComponentTypeDto.ANNOUNCEMENT -> HomepageComponentType.ANNOUNCEMENT
        HomepageComponentTypeDto.PRODUCTS_SLIDER -> HomepageComponentType.PRODUCTS_SLIDER
        HomepageComponentTypeDto.CHEF_INSPIRATION -> HomepageComponentType.CHEF_INSPIRATION
        HomepageComponentTypeDto.PREMIUM -> HomepageComponentType.PREMIUM
        HomepageComponentTypeDto.ORDER_RATING -> HomepageComponentType.ORDER_RATING
        HomepageComponentTypeDto.PRODUCT_CATEGORIES -> HomepageComponentType.PRODUCT_CATEGORIES
        HomepageComponentTypeDto.CUSTOMER_CLUBS -> HomepageComponentType.CUSTOMER_CLUBS
        HomepageComponentTypeDto.USER_PREFERENCES -> HomepageComponentType.USER_PREFERENCES
        HomepageComponentTypeDto.PREFERRED_PRODUCTS -> HomepageComponentType.PREFERRED_PRODUCTS
        else -> null
    }
}

/**
 * Missing text fields become empty strings, and a missing filled flag becomes false.
 */
fun HomepagePreferencesDto.toUserPreferencesData(): UserPreferencesData = UserPreferencesData(
    title = title ?: "",
    image = image ?: "",
    filled = filled ?: false,
    mode = mode ?: "",
    type = type ?: "",
    options = options?.map {
        // A missing answer becomes 0 and a missing title or question becomes empty, while iconPath
        // stays nullable.
        UserPreferenceOption(
            title = it.title ?: "",
            question = it.question ?: "",
            answer = it.answer ?: 0,
            iconPath = it.iconPath
        )
    } ?: emptyList()
)

/**
 * Any type other than BOTTOM_SHEET or OVERLAY is sent as source "Homepage". The domain type field goes
 * out as type.
 */
fun SubmitPreferencesData.toUserPreferencesRequestDto(): UserPreferencesRequestDto {
    return UserPreferencesRequestDto(
        source = when (userPreferencesType) {
            UserPreferencesType.BOTTOM_SHEET -> "BottomSheet"
            UserPreferencesType.OVERLAY -> "Overlay"
            else -> "Homepage"
        },
        filled = filled,
        mode = mode,
        type = type,
        options = options.map {
            // The option's own title is not sent.
            UserPreferenceOptionRequestDto(
                question = it.question,
                answer = it.answer
            )
        }
    )
}

/** The homepage conversions above in the object form their callers name. */
object HomepageMapper {
    fun toProductsAdditionalData(dto: HomepageProductSliderDto): AdditionalComponentData.ProductsAdditionalData =
        dto.toProductsAdditionalData()

    /**
     * A null type passes through as null, the same result as an unmatched one.
     */
    fun toHomepageComponentType(dto: HomepageComponentTypeDto?): HomepageComponentType? = dto?.toHomepageComponentType()

    fun toUserPreferencesData(dto: HomepagePreferencesDto): UserPreferencesData = dto.toUserPreferencesData()
}
