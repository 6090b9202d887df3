package cz.ixlatia.app.ui.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.checkout.model.UserEntity
import backend.BackendStub
import backend.call
import backend.placeOrder
import com.sezamo.app.R
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.ui.address.AddressListFragment
import cz.ixlatia.app.ui.credits.CreditsFragment
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.ui.profile.orderHistory.MyOrdersFragment
import cz.ixlatia.app.ui.reusablebags.ReusableBagsInfoFragment
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.repositories.ReusableBagsStatusRepository
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.app.user.models.PremiumUserInfo
import cz.ixlatia.domain.model.premium.PremiumState
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.Rule
import cz.ixlatia.ds.compose.core.TestComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.laidOutVisible
import testing.drag
import testing.shownViews
import testing.signedIn
import testing.tap
import testing.unreachable
import testing.waitFor

/**
 * Viewing my profile (job 117): the profile screen, opened as the root graph's destination with the
 * app's own Koin, the customer signed in at the backend stand-in. The header shows the
 * signed-in user's name, e-mail and phone from the user store.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class UserProfileFragmentTest {

    // The credits screen (Compose, its view model from koinViewModel()) reads Koin-Compose's scope:
    // without the rule it is the one an earlier test left, closed with that test's Koin.
    @get:Rule
    val compose = TestComposeHost()

    private val stub = BackendStub.start(0)
    private lateinit var token: String

    /** The customer signed in at the stand-in, the Application (its Koin) started against it. */
    @Before
    fun signIn() {
        token = signedIn(stub, "jana@example.com", 42L)
    }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun headerShowsTheSignedInUser() {
        val users = KoinJavaComponent.get<UserRepository2>(UserRepository2::class.java)
        users.database.saveUser(UserEntity(id = 42L, name = "Jana Nováková", email = "jana@example.com", phone = "+420 777 123 456"))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)

        val host = hostGraph(R.id.userProfile)

        val screen = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment
        val name = screen.binding.userProfileData.providerProfileName as AppCompatTextView
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && name.text.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            Thread.sleep(20)
        }
        assertEquals("Jana Nováková", name.text.toString())
        assertEquals("jana@example.com", (screen.binding.userProfileData.providerProfileEmail as AppCompatTextView).text.toString())
        assertEquals("+420 777 123 456", (screen.binding.userProfileData.providerProfilePhone as AppCompatTextView).text.toString())
    }

    /**
     * Reusable bags (job 120): on a phone-sized window, a tap on the profile's bags row, with the
     * profile's and the bags screen's view models from the app's Koin definitions against the backend
     * stand-in, opens the bags screen, which shows the bags held (three for an order packed in reusable
     * bags) and their deposit; a tap on the deposit's return goes on to the return's confirmation.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun bagsRowOpensTheBagsScreenWithTheHeldBags() {
        call(stub, token, "POST", "order-review/packaging", """{"selectedPackaging":"REUSABLE_BAGS"}""")
        placeOrder(stub, token)
        GlobalContext.get().get<UserRepository2>().database
            .saveUser(UserEntity(id = 42L, name = "Jana", email = "jana@example.com", reusableBagsActive = true))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        val host = hostGraph(R.id.userProfile)
        val profile = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment

        // the row's button takes its click once the bags are loaded (it is drawn enabled before)
        val list = profile.requireView().findViewById<View>(R.id.userProfileList)!!
        val more = waitFor { shownViews(list).firstOrNull { it.id == R.id.more && it.isEnabled && it.hasOnClickListeners() } }
        // a row below the window's bottom comes up under a finger drawn over the list
        tap(waitFor { more.takeIf { unreachable(it) == null } ?: null.also { drag(list, -600) } })

        val screen = waitFor { host.childFragmentManager.primaryNavigationFragment as? ReusableBagsInfoFragment }
        val deposit = waitFor<TextView> { screen.binding?.depositContainer?.deposit?.takeIf { it.text.isNotEmpty() } }
        assertEquals(screen.getString(R.string.reusable_bags_deposit_value, cz.ixlatia.common.CurrencyFormatter.formatPrice(1.5, "RON")), deposit.text.toString())
        assertEquals("3", screen.binding!!.progressContainer.progressBar.findViewById<TextView>(R.id.progressValue)!!.text.toString())
        assertEquals(View.VISIBLE, deposit.visibility)

        tap(screen.binding!!.depositContainer.returnDeposit)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(R.id.confirmation, screen.binding!!.content.currentState)
    }

    /**
     * Reusable bags (job 120) with no network: the bags status, from the app's Koin, ends in an error
     * that carries the transport failure, which names the server it could not reach.
     */
    @Test
    fun bagsStatusWithoutNetworkReportsTheTransportFailure() {
        val bags = GlobalContext.get().get<ReusableBagsStatusRepository>()
        stub.stop()
        val status = bags.status.timeout(10, TimeUnit.SECONDS).blockingLast() as Resource.Error<*>
        val server = stub.url().removePrefix("http://").removeSuffix("/")
        assertTrue(status.message, status.message.orEmpty().contains(server))
    }

    /**
     * Credits (job 85): the profile's credits row shows the signed-in customer's balance, and its
     * history button opens the credits screen.
     */
    @Test
    fun creditsRowShowsTheBalanceAndOpensTheCredits() {
        GlobalContext.get().get<UserRepository2>().database
            .saveUser(UserEntity(id = 42L, name = "Jana", email = "jana@example.com", credits = 125.5))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        val host = hostGraph(R.id.userProfile)
        val profile = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment

        waitFor { laidOutVisible(profile.requireView()).firstOrNull { it.id == R.id.userProfileCreditsValue && (it as TextView).text.isNotEmpty() } }
            .let { assertEquals(String.format(java.util.Locale.getDefault(), "%.2f", 125.5), (it as TextView).text.toString()) }
        laidOutVisible(profile.requireView()).first { it.id == R.id.userProfileShowCreditHistory }.performClick()

        waitFor { host.childFragmentManager.primaryNavigationFragment as? CreditsFragment }
    }

    /**
     * Order history (job 75): with an order on its way and four delivered at the stand-in, the profile's order
     * history row offers all orders, which opens the order history.
     */
    @Test
    fun ordersRowOpensTheOrderHistory() {
        repeat(4) { placeOrder(stub, token) }
        stub.advanceClock(3 * 86_400_000L)
        // the bananas are sold out: the order on its way is of cucumbers
        call(stub, token, "PATCH", "cart", """{"items":[{"productId":1005,"amount":20,"actionType":"add"}]}""")
        call(stub, token, "POST", "order-review/timeslot", """{"slotId":218}""")
        call(stub, token, "POST", "order-review")
        GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = 42L, name = "Jana", email = "jana@example.com"))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        val host = hostGraph(R.id.userProfile)
        val profile = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment

        waitFor { laidOutVisible(profile.requireView()).firstOrNull { it.id == R.id.allOrdersButton } }.performClick()

        waitFor { host.childFragmentManager.primaryNavigationFragment as? MyOrdersFragment }
    }

    /**
     * Upcoming orders (job 76): the profile lists the order on its way at the stand-in, and its detail
     * button opens that order's detail.
     */
    @Test
    fun anUpcomingOrderOpensItsDetail() {
        val orderId = placeOrder(stub, token).path("orderId").asLong()
        GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = 42L, name = "Jana", email = "jana@example.com"))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        val host = hostGraph(R.id.userProfile, plain = listOf(R.id.orderDetail))
        val profile = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment

        waitFor { laidOutVisible(profile.requireView()).firstOrNull { it.id == R.id.userProfileUpcomingOrderButton } }.performClick()

        waitFor { host.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.orderDetail } }
            .let { assertEquals(orderId, it.arguments!!.getLong("orderId")) }
    }

    /**
     * Addresses (job 66): the profile's address row shows the cart's delivery address, and a tap on it opens
     * the saved addresses.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun addressRowShowsTheCartsAddressAndOpensTheSavedAddresses() {
        val address = call(stub, token, "POST", "address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""")
        call(stub, token, "POST", "dest/address/set", """{"id":${address.path("id").asLong()},"storeId":1,"additionalAddressDetails":[]}""")
        GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = 42L, name = "Jana", email = "jana@example.com"))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        // the cart as the start's sync leaves it: the server's cart, with the address
        val cart = GlobalContext.get().get<CartManager>() as CartManagerImpl
        cart.setCart(toCartV2(cart.cartV2Api.api.getCart("v2").blockingGet().response()!!.body()!!))
        val host = hostGraph(R.id.userProfile)
        val profile = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment

        val row = waitFor { shownViews(profile.requireView()).firstOrNull { it.id == R.id.subtitle && (it as TextView).text.startsWith("Calea Victoriei 5") } }
        tap(row)

        waitFor { host.childFragmentManager.primaryNavigationFragment as? AddressListFragment }
    }

    /**
     * Baby club (job 95 from the profile): for a member of the baby club the profile's baby club row
     * offers to show the club, and its button opens the club.
     */
    @Test
    fun babyClubRowOpensTheClub() {
        val (host, profile) = profileOf(UserEntity(id = 42L, name = "Jana", email = "jana@example.com",
            benefitClubs = listOf(cz.ixlatia.app.user.BenefitClub2(42L, app.checkout.model.BenefitClubType.BabyClub, true, null))), R.id.babyClub)

        waitFor { laidOutVisible(profile.requireView()).firstOrNull { it.id == R.id.userProfileBabyChange && (it as TextView).text == profile.getString(R.string.user_profile_baby_club_show_button) } }
            .performClick()

        waitFor { host.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.babyClub } }
    }

    /**
     * Premium (job 89 from the profile): a member sees the profile's premium banner, and its button
     * opens premium.
     */
    @Test
    fun premiumRowOpensPremium() {
        val (host, profile) = profileOf(UserEntity(id = 42L, name = "Jana", email = "jana@example.com",
            premiumUserInfo = PremiumUserInfo(active = true, premiumState = PremiumState.Active)), R.id.premiumWrapper)

        waitFor { laidOutVisible(profile.requireView()).firstOrNull { it.id == R.id.buttonPrimary && (it as TextView).text == profile.getString(R.string.component_profile_premium_banner_active_premium_button) } }
            .performClick()

        waitFor { host.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.premiumWrapper } }
    }

    /**
     * Help (job 83 from the profile): the profile's help row shows the customer care's phone from
     * the stand-in's config, and tapping it opens the dialer with that number.
     */
    @Test
    fun helpRowPhoneOpensTheDialer() {
        val (_, profile) = profileOf(UserEntity(id = 42L, name = "Jana", email = "jana@example.com"), R.id.babyClub)

        waitFor { laidOutVisible(profile.requireView()).firstOrNull { it.id == R.id.helpPhone && (it as TextView).text == "+40000000000" } }
            .performClick()

        val dial = shadowOf(profile.requireActivity()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+40000000000", dial.dataString)
    }

    /** The profile of the signed-in [user], with [next] as a plain destination its row opens. */
    private fun profileOf(user: UserEntity, next: Int): Pair<androidx.navigation.fragment.NavHostFragment, UserProfileFragment> {
        GlobalContext.get().get<UserRepository2>().database.saveUser(user).subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        val host = hostGraph(R.id.userProfile, plain = listOf(next))
        return host to host.childFragmentManager.primaryNavigationFragment as UserProfileFragment
    }
}
