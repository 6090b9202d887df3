package cz.ixlatia.premium.repo.impls

import backend.BackendRule
import backend.isPremium
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.domain.repository.PremiumRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import premium.PremiumModule
import testing.signedIn
import java.util.concurrent.TimeUnit

/**
 * The premium data layer against the backend stand-in (job 91, up to the requests the membership
 * screen sends), from the app's Koin (PremiumModule, as the premium wrapper loads it): paying
 * activates the membership, and cancelling sends `premium/cancel`, renews the session (which
 * brings the ended membership into the user row) and drops the cached premium info, so the next
 * read shows the membership ended.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PremiumRepositoryImplTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @After
    fun unpaid() = backend.stub.setPaid(false)

    /** The user row once it holds a membership that is [active] or not. */
    private fun rowSays(active: Boolean) = GlobalContext.get().get<UserRepository2>().database.observeUser()
        .filter { it.get()?.premiumUserInfo?.active == active }.timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun payingActivatesAndCancellingEndsTheMembership() {
        signedIn(backend.stub, "premium@example.com", 91)
        loadKoinModules(PremiumModule.all)
        val repository = GlobalContext.get().get<PremiumRepository>() as PremiumRepositoryImpl
        backend.stub.setPaid(true)
        repository.pricePremiumType = PricePremiumType.YEARLY_PREMIUM
        assertTrue(repository.confirmAdyen("{}").blockingGet() is Resource.Success)
        assertTrue(isPremium(backend.stub, "premium@example.com"))
        assertTrue(repository.getPremiumInfo().blockingLast().data!!.allowSubscriptionChange)

        val cancelled = repository.cancel().blockingLast()
        assertEquals(ResponseStatus.SUCCESS, cancelled.data)
        assertFalse(isPremium(backend.stub, "premium@example.com"))
        rowSays(active = false)
        assertFalse(repository.getPremiumInfo().blockingLast().data!!.allowSubscriptionChange)
    }
}
