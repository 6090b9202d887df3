/*
 * Suspending fetches for data behind homepage components, each returning Response. Most take a
 * resourceId string; user preferences, the preferences questionnaire and preferred products take
 * none.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.common.PromotionBanner
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.HomepageBanner
import cz.ixlatia.domain.model.homepage.UserPreferencesData

interface HomepageDataRemoteSource {
    /**
     * Returns ProductsAdditionalData, the same type getHomepagePreferredProducts returns, so both
     * feed one products shape.
     */
    suspend fun getProductsSlider(resourceId: String): Response<AdditionalComponentData.ProductsAdditionalData>

    /**
     * Banners come as HomepageBanner, while trade banners below use the PromotionBanner model.
     */
    suspend fun getHomepageBanners(resourceId: String): Response<List<HomepageBanner>>

    suspend fun getHomepageTradeBanners(resourceId: String): Response<List<PromotionBanner>>

    suspend fun getHomepageAnnouncement(resourceId: String): Response<List<Announcement>>

    suspend fun getHomepageProductCategories(
        resourceId: String
    ): Response<AdditionalComponentData.ProductCategoriesAdditionalData>

    /**
     * Returns UserPreferencesAdditionalData, the type HomepageRemoteSource.submitUserPreferences
     * also returns.
     */
    suspend fun getHomepageUserPreferences(): Response<AdditionalComponentData.UserPreferencesAdditionalData>

    suspend fun getHomepageOrderRating(
        resourceId: String
    ): Response<AdditionalComponentData.OrderRatingAdditionalData>

    /**
     * The questionnaire is a list of UserPreferencesData, the type
     * HomepageRemoteSource.submitUserPreferencesBatch returns.
     */
    suspend fun getUserPreferencesQuestionnaire(): Response<List<UserPreferencesData>>

    suspend fun getHomepagePreferredProducts(): Response<AdditionalComponentData.ProductsAdditionalData>

    suspend fun getHomepagePremium(resourceId: String): Response<AdditionalComponentData.PremiumAdditionalData>

    /**
     * Customer clubs and the chef section each have their own AdditionalComponentData subtype,
     * keyed by resourceId.
     */
    suspend fun getHomepageCustomerClubs(
        resourceId: String
    ): Response<AdditionalComponentData.ClubsAdditionalData>

    suspend fun getHomepageChef(
        resourceId: String
    ): Response<AdditionalComponentData.ChefAdditionalData>
}
