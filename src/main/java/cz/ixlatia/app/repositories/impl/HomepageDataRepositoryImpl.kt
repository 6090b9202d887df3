/*
 * Serves extra data for homepage components from a remote source and keeps each answer in an
 * in-memory map with its own expiry time. fetchAdditionalData skips a component whose entry is
 * still fresh. Otherwise it picks the remote call for the component's type, computes an expiry
 * from the config repository and passes the result to x0_2.D0 together with the cache.
 * homepageAdditionalData is derived from the cache state flow and shows only entries that have not
 * expired. The invalidate methods either empty the whole cache or single out entries of one
 * component type.
 */
package cz.ixlatia.app.repositories.impl

import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.common.ExpiringValue
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.HomepageComponentType
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.domain.source.HomepageDataRemoteSource
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Components are map keys, so repeated fetches for an equal component share one cache entry.
 */
internal class HomepageDataRepositoryImpl(
    private val remoteSource: HomepageDataRemoteSource,
    private val configRepository: ConfigRepository,
) : HomepageDataRepository {

    /**
     * A value may be null; null values and expired values are both left out of
     * homepageAdditionalData.
     */
    private val cache: MutableStateFlow<HashMap<HomepageComponent, ExpiringValue<Response<AdditionalComponentData>>?>> =
        MutableStateFlow(hashMapOf())

    /**
     * The expiry check runs only when the cache emits a new map, not on a timer. The second takeIf
     * repeats the check because the clock is read again, and the filter has already dropped nulls,
     * so the !! relies on that filter.
     */
    override val homepageAdditionalData: Flow<Map<HomepageComponent, Response<AdditionalComponentData>>> =
        cache.map { additionalData ->
            // Only entries whose cached response has not expired yet are exposed
            additionalData.toMutableMap()
                .filter { (_, e) -> e?.takeIf { System.currentTimeMillis() < it.expiresAt }?.value != null }
                .mapValues { (_, e) -> e!!.takeIf { System.currentTimeMillis() < it.expiresAt }?.value!! }
        }

    /**
     * On success the raw data is wrapped in the announcements subtype and keeps the original
     * source. An error is rebuilt with the same source, message and type. getBanners and
     * getTradeBanners follow the same pattern.
     */
    private suspend fun getAnnouncements(matchId: String): Response<AdditionalComponentData.AnnouncementsAdditionalData> {
        return when (val response = remoteSource.getHomepageAnnouncement(matchId)) {
            is Response.Success -> Response.Success(
                AdditionalComponentData.AnnouncementsAdditionalData(
                    response.data
                ), response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    private suspend fun getBanners(matchId: String): Response<AdditionalComponentData.BannersAdditionalData> {
        return when (val response = remoteSource.getHomepageBanners(matchId)) {
            is Response.Success -> Response.Success(
                AdditionalComponentData.BannersAdditionalData(
                    response.data
                ), response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    private suspend fun getTradeBanners(matchId: String): Response<AdditionalComponentData.TradeBannersAdditionalData> {
        return when (val response = remoteSource.getHomepageTradeBanners(matchId)) {
            is Response.Success -> Response.Success(
                AdditionalComponentData.TradeBannersAdditionalData(
                    response.data
                ), response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * The when is an exhaustive expression over HomepageComponentType, so any new type needs a
     * branch here. Each branch awaits its remote call and then wraps the single result in flowOf.
     * A missing resourceId becomes an empty string. USER_PREFERENCES and PREFERRED_PRODUCTS take
     * no id.
     */
    private suspend fun getFlowableForComponent(component: HomepageComponent): Flow<Response<AdditionalComponentData>> {
        return when (component.componentType) {
            HomepageComponentType.BANNER -> {
                flowOf(getBanners(component.resourceId.orEmpty()))
            }
            HomepageComponentType.USER_PREFERENCES -> {
                flowOf(remoteSource.getHomepageUserPreferences())
            }
            HomepageComponentType.TRADE_BANNER -> {
                flowOf(getTradeBanners(component.resourceId.orEmpty()))
            }
            HomepageComponentType.PRODUCTS_SLIDER -> {
                flowOf(remoteSource.getProductsSlider(component.resourceId.orEmpty()))
            }
            HomepageComponentType.ANNOUNCEMENT -> {
                flowOf(getAnnouncements(component.resourceId.orEmpty()))
            }
            HomepageComponentType.CHEF_INSPIRATION -> {
                flowOf(remoteSource.getHomepageChef(component.resourceId.orEmpty()))
            }
            HomepageComponentType.PREMIUM -> {
                flowOf(remoteSource.getHomepagePremium(component.resourceId.orEmpty()))
            }
            HomepageComponentType.ORDER_RATING -> {
                flowOf(remoteSource.getHomepageOrderRating(component.resourceId.orEmpty()))
            }
            HomepageComponentType.CUSTOMER_CLUBS -> {
                flowOf(remoteSource.getHomepageCustomerClubs(component.resourceId.orEmpty()))
            }
            HomepageComponentType.PREFERRED_PRODUCTS -> {
                flowOf(remoteSource.getHomepagePreferredProducts())
            }
            HomepageComponentType.PRODUCT_CATEGORIES -> {
                flowOf(remoteSource.getHomepageProductCategories(component.resourceId.orEmpty()))
            }
        }.catch { cause ->
            emit(Response.Error(cause.errorSourceOf(), cause.message))
        }
    }

    override suspend fun fetchAdditionalData(component: HomepageComponent) {
        // The call returns early only for a non-null entry whose expiry lies in the future. A
        // missing, null or expired entry leads to a new remote call.
        if (cache.value[component]?.let { System.currentTimeMillis() < it.expiresAt } == true) return

        // collect() drives the single-value flow, and onEach runs once per response, so the expiry
        // is measured from when the response arrives.
        getFlowableForComponent(component)
            .onEach { response ->
                val expiresAt = System.currentTimeMillis() + configRepository
                    .getHomepageComponentRefreshTime(component.componentType) * 60 * 1000L // convert to ms
                x0_2.D0(cache, component, ExpiringValue(response, expiresAt))
            }
            .catch { cause ->
                emit(Response.Error(cause.errorSourceOf(), cause.message))
            }
            .collect()
    }

    /**
     * Questionnaire data goes straight to the remote source and never enters the cache.
     */
    override suspend fun getUserPreferencesQuestionnaire(): Response<List<UserPreferencesData>> {
        return remoteSource.getUserPreferencesQuestionnaire()
    }

    override fun invalidateAllData() {
        // Replacing the map with an empty one makes every component fail the freshness check, so
        // each reloads on its next fetch.
        cache.update { hashMapOf() }
    }

    override fun invalidateChefHomepageData(recipeId: Long) {
        cache.value.entries.forEach { (component, expiringResource) ->
            if (component.componentType == HomepageComponentType.CHEF_INSPIRATION) {
                // If the entry is null, expired or not chef data, the result is null, so
                // recipeExists is false and the entry is left as it is.
                val data = expiringResource
                    ?.takeIf { System.currentTimeMillis() < it.expiresAt }
                    ?.value
                    ?.peek() as? AdditionalComponentData.ChefAdditionalData
                // Only chef entries whose recipes include recipeId are touched; other chef
                // components keep their data.
                val recipeExists = data?.recipes?.firstOrNull { it.id == recipeId } != null

                if (recipeExists) {
                    x0_2.D0(cache, component, null)
                }
            }
        }
    }

    override fun invalidateHomepageOrderRateData() {
        // Each ORDER_RATING key, expired or not, is passed to x0_2.D0 with null. The same holds
        // for the two methods below with their own types.
        cache.value.entries.forEach { (component, _) ->
            if (component.componentType == HomepageComponentType.ORDER_RATING) {
                x0_2.D0(cache, component, null)
            }
        }
    }

    override fun invalidatePreferencesQuestionnaire() {
        cache.value.entries.forEach { (component, _) ->
            if (component.componentType == HomepageComponentType.USER_PREFERENCES) {
                x0_2.D0(cache, component, null)
            }
        }
    }

    override fun invalidatePreferredProducts() {
        cache.value.entries.forEach { (component, _) ->
            if (component.componentType == HomepageComponentType.PREFERRED_PRODUCTS) {
                x0_2.D0(cache, component, null)
            }
        }
    }
}
