/*
 * Checks that a premium member's profile, from PremiumProfileViewModel in the app's Koin graph,
 * starts with the paid renewal header and reports delivery savings. The backend and the local user
 * are prepared first, and only then are the premium modules loaded and the profile stream observed
 * until it holds a successful list.
 */
package cz.ixlatia.premium.vm

import app.checkout.model.UserEntity
import app.landing.PremiumSavings
import app.landing.ProfileHeader
import backend.BackendRule
import backend.call
import backend.placeOrder
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.models.PremiumUserInfo
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.premium.PremiumMembershipType
import cz.ixlatia.domain.model.premium.PremiumType
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import premium.PremiumModule
import testing.signedInWithPlacedOrder
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * A member's premium profile (job 90), from the app's Koin (PremiumModule, as the premium wrapper
 * loads it) and the backend stand-in: the paid header and the delivery fees premium saved.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumProfileViewModelTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun aMembersProfileShowsWhatPremiumSaved() {
        val (token, _) = signedInWithPlacedOrder(backend.stub, "member@example.com", 90)
        backend.stub.setPaid(true)
        // Buys monthly premium at the stub backend after marking it as paid.
        call(backend.stub, token, "POST", "premium/payment/pay", """{"type":"MONTHLY_PREMIUM"}""")
        // A second order, placed once premium is paid; the savings check below expects a positive
        // delivery saving.
        placeOrder(backend.stub, token)
        val member = PremiumUserInfo(active = true, premiumMembershipType = PremiumMembershipType.MONTHLY, premiumType = PremiumType.PAID)
        // Overwrites user 90, which signedInWithPlacedOrder saved without premium info, as an
        // active monthly paid member, waiting at most 5 seconds.
        GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = 90, name = "Test", email = "member@example.com", premiumUserInfo = member))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        loadKoinModules(PremiumModule.all)

        val profile = GlobalContext.get().get<PremiumProfileViewModel>().premiumProfileFlow
        profile.observeForever {}
        // Stays null while the value is missing, loading or not a list, so waitFor keeps polling.
        val items = waitFor { (profile.value as? Resource.Success<*>)?.data as? List<*> }

        assertTrue(items.toString(), items.first() is ProfileHeader.PaidRenewal)
        val savings = items.filterIsInstance<PremiumSavings>().single()
        assertTrue(savings.toString(), savings.deliverySavings > 0.0)
        // The total must equal the sum of both savings within 0.001; for example, 39.0 delivery
        // plus 0.0 private brand gives 39.0.
        assertEquals(savings.deliverySavings + savings.privateBrandSavings, savings.totalSavings, 0.001)
    }
}
