/*
 * Defines the closed set of payloads a homepage component can carry. Because the class is sealed,
 * a `when` over AdditionalComponentData can cover every subtype without an else branch. Each
 * subtype is a data class with read-only properties that hold lists or single values of other
 * domain models, and it gets value equality and copy from being a data class.
 */
package cz.ixlatia.domain.model.homepage

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.chef.ChefRecipe
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.domain.model.common.PromotionBanner
import cz.ixlatia.domain.model.premium.PremiumBannerBenefits
import cz.ixlatia.domain.model.topnavigation.TopNavigationItem

/**
 * Extra data that belongs to a homepage component, one subtype per kind of component.
 */
sealed class AdditionalComponentData {
    data class ProductCategoriesAdditionalData(
        val title: String,
        val categories: List<TopNavigationItem>
    ) : AdditionalComponentData()

    data class BannersAdditionalData(
        val banners: List<HomepageBanner>
    ) : AdditionalComponentData()

    data class ChefAdditionalData(
        val recipes: List<ChefRecipe>,
        val promotedAttributes: List<ChefRecipeAttribute>
    ) : AdditionalComponentData()

    /**
     * Several fields here are nullable. Only productsInfo, categories and categoryType must always
     * be present.
     */
    data class ProductsAdditionalData(
        val title: String?,
        val productsInfo: List<ProductInfo>,
        val categories: List<HomepageProductCategory>,
        val categoryId: Long?,
        val categoryType: String,
        val appUrl: String?,
        val imagePath: String?,
        val additionalInfo: String?
    ) : AdditionalComponentData()

    data class ClubsAdditionalData(val clubs: List<CustomerClub>) : AdditionalComponentData()

    data class UserPreferencesAdditionalData(val data: List<UserPreferencesData>) : AdditionalComponentData()

    data class TradeBannersAdditionalData(val banners: List<PromotionBanner>) : AdditionalComponentData()

    data class AnnouncementsAdditionalData(val announcements: List<Announcement>) : AdditionalComponentData()

    data class PremiumAdditionalData(val bannerData: PremiumBannerBenefits) : AdditionalComponentData()

    /**
     * The rating data is wrapped in the domain Optional instead of a nullable type, so absence is
     * expressed through that wrapper rather than through Kotlin null.
     */
    data class OrderRatingAdditionalData(val orderRatingData: Optional<OrderRatingData>) : AdditionalComponentData()
}
