package cz.ixlatia.framework.usecases.product

import backend.BackendRule
import backend.call
import backend.register
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.domain.model.abtest.PricingVariantEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * Job 139: the discounted-price A/B test's variant, fetched by the use case the app's Koin builds
 * (DiscountedPriceAbTestRepository on AbTestService, `ab-test/variant/internal`), for two
 * customers the shop puts in different groups.
 */
@RunWith(RobolectricTestRunner::class)
class AbTestPricingUseCaseTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun eachCustomerGetsTheVariantOfTheirGroup() {
        val koin = GlobalContext.get()
        val tokens = koin.get<AuthManager>().tokenStore
        // a guest, then a customer: the shop's ids for them differ by one, and so do their groups
        val guest = call(backend.stub, "", "POST", "login/access_token", """{"user":{}}""").path("user").path("access_token").path("token").asText()
        val variants = listOf(guest, register(backend.stub, "ada@example.com")).map { token ->
            tokens.saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
            synchronized(tokens) { tokens.cachedToken = null }
            runBlocking { koin.get<AbTestPricingUseCase>().getVariant() }
        }
        assertEquals(setOf(PricingVariantEnum.VARIANT_A, PricingVariantEnum.CONTROL), variants.toSet())
    }
}
