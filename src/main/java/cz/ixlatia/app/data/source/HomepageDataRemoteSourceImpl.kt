/*
 * Loads each homepage component from the remote homepage and premium-benefits APIs and turns the
 * returned DTOs into domain models. Every method makes one request, converts its network result
 * with networkResultToResponse, and then branches on Success or Error. On success the payload is
 * mapped and the original source is kept. On error the source, message and type are copied into a
 * new Response.Error of the method's own result type. The methods share no mutable state, so
 * callers may invoke them in any order or concurrently.
 */
package cz.ixlatia.app.data.source

import app.mapping.HomepageMapper
import app.mapping.PremiumMappers
import app.mapping.toPromotionBanner
import app.mapping.mapAttributes
import app.mapping.mapRecipes
import app.mapping.toDomain
import cz.ixlatia.api.HomepageService
import cz.ixlatia.api.dto.response.homepage.components.CustomerClubTypeDto
import cz.ixlatia.api.premium.PremiumBenefitsApiService
import cz.ixlatia.app.data.toAnnouncements
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.common.PromotionBanner
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.CustomerClub
import cz.ixlatia.domain.model.homepage.HomepageBanner
import cz.ixlatia.domain.model.homepage.OrderRatingData
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.domain.source.HomepageDataRemoteSource
import cz.ixlatia.framework.networkResultToResponse
import kotlinx.coroutines.delay

/**
 * Most component methods call the homepage service; only the premium method uses premiumApi.
 */
internal class HomepageDataRemoteSourceImpl(
    private val api: HomepageService,
    private val premiumApi: PremiumBenefitsApiService,
) : HomepageDataRemoteSource {

    override suspend fun getHomepageAnnouncement(id: String): Response<List<Announcement>> {
        // The announcement DTO is handed whole to toAnnouncements, so its mapping rules live in
        // that function rather than here.
        return when (val response = api.getHomepageAnnouncements(id).networkResultToResponse()) {
            is Response.Success -> Response.Success(toAnnouncements(response.data), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getHomepageBanners(id: String): Response<List<HomepageBanner>> {
        // A null banner list becomes an empty list rather than an error. Each banner's position is
        // its index in server order, so the third banner received gets position 2. Missing text,
        // URL, image and impression fields become empty strings, but the id is passed through as
        // is.
        return when (val response = api.getHomepageBanners(id).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data?.mapIndexed { index, banner ->
                    HomepageBanner(
                        id = banner.id,
                        position = index,
                        headline = banner.headline ?: "",
                        description = banner.description ?: "",
                        appUrl = banner.appUrl ?: "",
                        bannerImage = banner.bannerImage ?: "",
                        impressionId = banner.impressionId ?: "",
                    )
                } ?: emptyList(),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getHomepageChef(id: String): Response<AdditionalComponentData.ChefAdditionalData> {
        // The payload is read without a null check, and mapRecipes and mapAttributes decide how
        // empty or missing recipe and attribute collections come out.
        return when (val response = api.getHomepageChef(id).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                AdditionalComponentData.ChefAdditionalData(
                    recipes = response.data.recipes.mapRecipes(),
                    promotedAttributes = response.data.promotedAttributes.mapAttributes(),
                ),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getHomepageCustomerClubs(id: String): Response<AdditionalComponentData.ClubsAdditionalData> {
        // A null activeClubs becomes an empty club list. Because mapNotNull drops the UNKNOWN
        // branch, [PREMIUM, UNKNOWN, BABY_CLUB] maps to [PREMIUM, BABY_CLUB].
        return when (val response = api.getHomepageCustomerClubs(id).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                AdditionalComponentData.ClubsAdditionalData(
                    clubs = response.data.activeClubs?.mapNotNull { dto ->
                        when (dto) {
                            // This when is used as an expression, so every new DTO club constant
                            // needs its own branch here before the code compiles.
                            CustomerClubTypeDto.PREMIUM -> CustomerClub.PREMIUM
                            CustomerClubTypeDto.BABY_CLUB -> CustomerClub.BABY_CLUB
                            CustomerClubTypeDto.SENIOR_CLUB -> CustomerClub.SENIOR_CLUB
                            CustomerClubTypeDto.SUNDAY_SALE -> CustomerClub.SUNDAY_SALE
                            CustomerClubTypeDto.UNKNOWN -> null
                        }
                    } ?: emptyList(),
                ),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getHomepageOrderRating(id: String): Response<AdditionalComponentData.OrderRatingAdditionalData> =
        when (val response = api.getHomepageOrderRating(id).networkResultToResponse()) {
            is Response.Success -> {
                val data = response.data
                // The hash and id are copied into locals so the null checks below smart-cast them
                // to non-null values for the OrderRatingData constructor.
                val orderHash = data.orderHash
                val orderId = data.orderId
                Response.Success(
                    AdditionalComponentData.OrderRatingAdditionalData(
                        orderRatingData = if (orderHash != null && orderId != null) {
                            // Rating data exists only when both the order hash and the order id
                            // are present. A missing announcement text becomes an empty string,
                            // and a missing claimActive becomes false.
                            OrderRatingData(
                                announcementText = data.announcementText ?: "",
                                orderHash = orderHash,
                                orderId = orderId,
                                claimActive = data.claimActive ?: false,
                            )
                        } else {
                            // If either key is null, for example an orderId with no orderHash, the
                            // component still succeeds but carries an empty optional instead of
                            // rating data.
                            null
                        }.toOptional(),
                    ),
                    response.source,
                )
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    override suspend fun getHomepagePreferredProducts(): Response<AdditionalComponentData.ProductsAdditionalData> {
        // The request starts only after this coroutine has been suspended for 200 milliseconds,
        // which holds back every call to this method without blocking a thread.
        delay(200)
        // Preferred products and the products slider both use
        // HomepageMapper.toProductsAdditionalData, so any change to that mapper affects both
        // components.
        return when (val response = api.getHomepagePreferredProducts().networkResultToResponse()) {
            is Response.Success -> Response.Success(HomepageMapper.toProductsAdditionalData(response.data), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getHomepagePremium(id: String): Response<AdditionalComponentData.PremiumAdditionalData> {
        // Premium data comes from the benefits endpoint of premiumApi, and PremiumMappers turns it
        // into banner benefits wrapped in PremiumAdditionalData.
        return when (val response = premiumApi.getBenefitsHomepage().networkResultToResponse()) {
            is Response.Success -> Response.Success(
                AdditionalComponentData.PremiumAdditionalData(
                    bannerData = PremiumMappers.toPremiumBannerBenefits(response.data)
                ),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getHomepageProductCategories(
        id: String,
    ): Response<AdditionalComponentData.ProductCategoriesAdditionalData> {
        return when (val response = api.getHomepageProductCategories(id).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                AdditionalComponentData.ProductCategoriesAdditionalData(
                    title = response.data.title ?: "",
                    categories = response.data.items?.map { it.toDomain() } ?: emptyList(),
                ),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getHomepageTradeBanners(id: String): Response<List<PromotionBanner>> {
        // Each trade banner gets its list index as its position through toPromotionBanner. Unlike
        // getHomepageBanners, this code has no null fallback for the banners list.
        return when (val response = api.getHomepageTradeBanners(id).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.banners.mapIndexed { index, banner -> banner.toPromotionBanner(index) },
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getHomepageUserPreferences(): Response<AdditionalComponentData.UserPreferencesAdditionalData> {
        // The preference DTOs are mapped one by one with HomepageMapper.toUserPreferencesData and
        // wrapped in the component container.
        return when (val response = api.getHomepageUserPreferences().networkResultToResponse()) {
            is Response.Success -> Response.Success(
                AdditionalComponentData.UserPreferencesAdditionalData(response.data.map(HomepageMapper::toUserPreferencesData)),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getProductsSlider(id: String): Response<AdditionalComponentData.ProductsAdditionalData> {
        // The id selects which slider's products the service returns, and the result is mapped
        // exactly as in getHomepagePreferredProducts.
        return when (val response = api.getProductsForSlider(id).networkResultToResponse()) {
            is Response.Success -> Response.Success(HomepageMapper.toProductsAdditionalData(response.data), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * This calls the same user-preferences endpoint as getHomepageUserPreferences and maps it the
     * same way, but returns the bare list instead of the component wrapper. Each call is a
     * separate request.
     */
    override suspend fun getUserPreferencesQuestionnaire(): Response<List<UserPreferencesData>> =
        when (val response = api.getHomepageUserPreferences().networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.map(HomepageMapper::toUserPreferencesData),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
}
