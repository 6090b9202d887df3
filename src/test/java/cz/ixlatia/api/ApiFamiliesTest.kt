/*
 * Reaches five backend areas, namely companies, premium benefits, category navigation, search
 * recommendations and monetization events. Each goes through its Retrofit interface and the
 * wrapper service built on it, and the first four also go through the remote source the app builds
 * on that service. Every test instance starts its own BackendStub and a Retrofit pointed at it.
 * After each test the stub and the system property holding the API URL are cleared. Rx results are
 * read with blocking calls, and suspend calls run inside runBlocking.
 */
package cz.ixlatia.api

import backend.BackendStub
import backend.appRetrofit
import cz.ixlatia.api.company.CompanyApi
import cz.ixlatia.api.company.CompanyApiService
import cz.ixlatia.api.dto.request.tracking.MonetizationEventRequestDto
import cz.ixlatia.api.premium.PremiumBenefitsApi
import cz.ixlatia.api.premium.PremiumBenefitsApiService
import cz.ixlatia.api.search.category.CategoryNavigationApi
import cz.ixlatia.api.search.category.CategorySearchApi
import cz.ixlatia.api.search.personalization.PersonalizationApi
import cz.ixlatia.api.search.personalization.PersonalizationRecommendationApi
import cz.ixlatia.api.tracking.MonetizationEventsApi
import cz.ixlatia.api.tracking.MonetizationEventsService
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.company.CompanyType
import cz.ixlatia.framework.sources.CompanyRemoteSourceImpl
import cz.ixlatia.framework.sources.PremiumBenefitsRemoteSourceImpl
import cz.ixlatia.framework.sources.SearchCategoryRemoteSourceImpl
import cz.ixlatia.framework.sources.SearchRecommendedRemoteSourceImpl
import kotlinx.coroutines.runBlocking
import network.result.NetworkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One endpoint of each API family that no other test reaches, on the app's Retrofit against the
 * backend stand-in, read through the family's wrapper service and the source the app builds on it.
 */
@RunWith(RobolectricTestRunner::class)
class ApiFamiliesTest {

    /**
     * Port 0 lets the operating system choose a free port. JUnit builds a new instance for each
     * test, so each test gets its own server.
     */
    private val stub = BackendStub.start(0)
    private val retrofit = appRetrofit(stub, "")

    @After
    fun stop() {
        stub.stop()
        // The property is process-wide, so it is cleared here to keep one test's server URL from
        // reaching the next.
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun pharmacyCompanyIsReadWithItsHeader() {
        val companies = CompanyRemoteSourceImpl(CompanyApiService(retrofit.create(CompanyApi::class.java)))
            .getCompanyList(1, CompanyType.PHARMACY).blockingFirst()

        // The cast fails if the source returns an error Resource, and single() fails unless
        // exactly one pharmacy comes back.
        assertEquals("Apotheca pharmacy", (companies as Resource.Success).data!!.single().header!!.title)
    }

    @Test
    fun premiumBenefitsBannerInvitesAGuest() = runBlocking {
        val banner = PremiumBenefitsRemoteSourceImpl(PremiumBenefitsApiService(retrofit.create(PremiumBenefitsApi::class.java)))
            .getBenefitsProfile()

        assertEquals("Try premium", (banner as Response.Success).data.title)
    }

    @Test
    fun noResultNavigationOffersTheTopCategories() {
        val navigation = SearchCategoryRemoteSourceImpl(CategorySearchApi(retrofit.create(CategoryNavigationApi::class.java)))
            .getNoResultCategory().blockingFirst()

        // The navigation must hold exactly one section, whose items are the two top categories in
        // this order.
        val names = (navigation as Result.Success).content!!.sections.single().items.map { it.name }
        assertEquals(listOf("Fruit and vegetables", "Dairy"), names)
    }

    @Test
    fun searchRecommendationsListTheStandInsProducts() {
        val recommended = SearchRecommendedRemoteSourceImpl(PersonalizationApi(retrofit.create(PersonalizationRecommendationApi::class.java)))
            .getRecommended().blockingGet()

        // Only the presence of one product id is checked, so order and extra products do not
        // matter.
        assertTrue((recommended as Result.Success).content!!.productList.any { it.productId == 1001L })
    }

    @Test
    fun monetizationEventGoesToItsActionsWireName() = runBlocking {
        val sent = MonetizationEventsService(retrofit.create(MonetizationEventsApi::class.java)).sendEvent(
            MonetizationEventRequestDto.Type.ADD_TO_CART, MonetizationEventRequestDto(null, null, null, "impression-1", false, null)
        )

        // The result's toString is the failure message, so an error's details appear in the test
        // output.
        assertTrue(sent.toString(), sent is NetworkResult.Success)
        // The event type is expected to reach the server under its hyphenated wire name, and the
        // stub must have recorded this one event only.
        assertEquals(listOf("add-to-cart"), stub.metrics())
    }
}
