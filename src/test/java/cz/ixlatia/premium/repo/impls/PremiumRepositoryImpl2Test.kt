package cz.ixlatia.premium.repo.impls

import backend.BackendStub
import backend.appRetrofit
import backend.isPremium
import backend.register
import checkout.CheckoutSession
import checkout.CheckoutSessionHolder
import cz.ixlatia.api.premium.PremiumApi
import cz.ixlatia.api.premium.PremiumApiService
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.sources.PremiumRemoteSourceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import providers.PremiumVoucherConfigProvider
import java.lang.reflect.Proxy

/**
 * The premium data layer against the backend stand-in (job 91, up to the requests the membership
 * screen sends): paying activates the membership, and cancelling sends `premium/cancel`, resets the
 * session and drops the cached premium info, so the next read shows the membership ended. The
 * screens and PremiumModule are not in the build yet, so the chain is built as PremiumModule
 * builds it.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumRepositoryImpl2Test {

    private val stub = BackendStub.start(0)
    private var resets = 0

    private val repository = PremiumRepositoryImpl2(
        PremiumRemoteSourceImpl(PremiumApiService(appRetrofit(stub, register(stub, "premium@example.com")).create(PremiumApi::class.java))),
        PremiumVoucherConfigProvider(
            Proxy.newProxyInstance(ConfigRepository::class.java.classLoader, arrayOf(ConfigRepository::class.java)) { _, m, _ -> error(m.name) }
                as ConfigRepository,
        ),
        object : CheckoutSessionHolder {
            override fun getSession() = CheckoutSession { resets++ }
        },
    )

    @After
    fun stop() = stub.stop()

    /** Job 89's data: the landing page's sections, in the server's order. */
    @Test
    fun landingPageListsItsSections() {
        val page = kotlinx.coroutines.runBlocking { repository.getLandingPage() }
        assertEquals(
            listOf("PremiumLandingPageItemHeader", "PremiumLandingPageItemBenefits", "PremiumLandingPageItemProductsList", "PremiumLandingPageItemButton"),
            (page as cz.ixlatia.domain.common.Response.Success).data.map { it.javaClass.simpleName },
        )
    }

    @Test
    fun payingActivatesAndCancellingEndsTheMembership() {
        stub.setPaid(true)
        repository.pricePremiumType = PricePremiumType.YEARLY_PREMIUM
        assertTrue(repository.confirmAdyen("{}").blockingGet() is Resource.Success)
        assertTrue(isPremium(stub, "premium@example.com"))
        assertTrue(repository.getPremiumInfo().blockingLast().data!!.allowSubscriptionChange)

        val cancelled = repository.cancel().blockingLast()
        assertEquals(ResponseStatus.SUCCESS, cancelled.data)
        assertEquals(1, resets)
        assertFalse(isPremium(stub, "premium@example.com"))
        assertFalse(repository.getPremiumInfo().blockingLast().data!!.allowSubscriptionChange)
    }
}
