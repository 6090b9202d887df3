package cz.ixlatia.app.ui.order.confirmation

import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.junit.After
import backend.appRetrofit
import backend.call
import backend.placeOrder
import backend.register
import com.google.android.play.core.assetpacks.x0_2
import com.sezamo.app.R
import cz.ixlatia.api.OrderApi
import cz.ixlatia.app.ui.apprating.AppRatingBottomSheetDialog
import cz.ixlatia.app.ui.apprating.AppRatingManager
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.model.order.OrderSummary
import json.AppObjectMapper
import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import cz.ixlatia.app.auth.AuthManager
import java.util.Date
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.app.ui.homepage.PromotionBannerAdapter
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import testing.hostGraph

/**
 * The order confirmation as the app's graph opens it after an order is placed at the backend
 * stand-in, with the summary the order-success answer maps to, on the app's own Koin (its view
 * model, banners' use case and share banner) for the signed-in customer: it shows the delivery
 * window and, after its short delay, the calendar action that exports it; the member-get-member
 * banner and the promotion banners come from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OrderSuccessFragmentTest {

    // The Application (and its Koin's clients) starts once the stand-in's address is set.
    private val stub = BackendStub.start(0).also { System.setProperty("sezamo.api.url", it.url()) }
    private val token = register(stub, "eve@example.com")
    private val retrofit = appRetrofit(stub, token)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Before
    fun signIn() {
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))
    }

    /** Places an order at the stand-in and returns its summary as the app maps the order-success answer. */
    private fun placedOrderSummary(): OrderSummary {
        val success = placeOrder(stub, token)
        val dto = runBlocking {
            retrofit.create(OrderApi::class.java)
                .getOrderSuccess("v1", success.path("orderId").asLong(), false, success.path("hash").asText()).body()!!
        }
        return x0_2.y0(dto, GlobalContext.get().get<UserRepository2>().countryCode)
    }

    /** Opens the confirmation in the main navigation host with the summary as its JSON argument. */
    private fun open(summary: OrderSummary): Pair<AppCompatActivity, OrderSuccessFragment> {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderSuccess, bundleOf("summary" to AppObjectMapper.createMapper().writeValueAsString(summary)))
        val activity = host.requireActivity() as AppCompatActivity
        return activity to host.childFragmentManager.primaryNavigationFragment as OrderSuccessFragment
    }

    /** Lets the main looper run until the view is shown (or ten seconds pass). */
    private fun awaitShown(view: View) {
        val deadline = System.currentTimeMillis() + 10_000
        while (view.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun showsTheDeliveryWindowAndExportsItToTheCalendar() {
        val summary = placedOrderSummary()
        val times = summary.deliveryTimes!!
        val (activity, fragment) = open(summary)
        val view = fragment.requireView()

        val label = view.findViewById<TextView>(R.id.successDeliveryTime)!!.text.toString()
        val hours = SimpleDateFormat("HH:mm")
        assertTrue(label, hours.format(times.since) in label && hours.format(times.till) in label)

        // After the short delay the full layout offers the calendar.
        val calendar = view.findViewById<View>(R.id.successAddToCalendar)!!
        awaitShown(calendar)
        assertEquals(View.VISIBLE, calendar.visibility)
        calendar.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val event = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_EDIT, event.action)
        assertEquals(times.since.time, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(times.till.time, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }

    @Test
    fun showsTheMemberGetMemberOffer() {
        val (_, fragment) = open(placedOrderSummary())
        val view = fragment.requireView()

        // The include's id names the banner's root.
        val banner = view.findViewById<View>(R.id.shareBannerInclude)!!
        awaitShown(banner)
        val offer = call(stub, token, "GET", "member-get-member")
        assertEquals(offer.path("title").asText(), view.findViewById<TextView>(R.id.shareTitle)!!.text.toString())
        assertEquals(offer.path("subtitle").asText(), view.findViewById<TextView>(R.id.shareSubTitle)!!.text.toString())
    }

    /** Job 88: the banner's share button offers its invitation link in a share chooser. */
    @Test
    fun sharesTheMemberGetMemberLink() {
        val (activity, fragment) = open(placedOrderSummary())
        val view = fragment.requireView()
        awaitShown(view.findViewById(R.id.shareBannerInclude)!!)

        view.findViewById<View>(R.id.shareButton)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(call(stub, token, "GET", "member-get-member").path("link").asText(), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Job 60: after the delay the confirmation offers saving the order as a list, and "done" goes back to the shop. */
    @Test
    fun goesBackToTheShop() {
        val (_, fragment) = open(placedOrderSummary())
        val view = fragment.requireView()
        val nav = NavHostFragment.findNavController(fragment)
        awaitShown(view.findViewById(R.id.successCreateShoppingList)!!)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.successCreateShoppingList)!!.visibility)

        view.findViewById<View>(R.id.successDone)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainContent, nav.currentDestination?.id)
    }

    /** Job 110: "save as a list" opens the order's items to pick from, for the placed order. */
    @Test
    fun savingAsAListOpensThePlacedOrdersItems() {
        val summary = placedOrderSummary()
        val (_, fragment) = open(summary)
        val nav = NavHostFragment.findNavController(fragment)
        val button = fragment.requireView().findViewById<View>(R.id.successCreateShoppingList)!!
        awaitShown(button)

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.shoppingListFromOrder, nav.currentDestination?.id)
        assertEquals(summary.orderId, nav.currentBackStackEntry?.arguments?.getLong("orderId"))
    }

    /** Job 61: the order that the count reaches asks for a rating; "not now" counts one more order. */
    @Test
    fun asksForARatingAndCountsNotNow() {
        val summary = placedOrderSummary()
        val prefs = GlobalContext.get().get<AppRatingManager>().storage.prefs
        prefs.putInt(1, "app.rating.order.count")
        val (_, fragment) = open(summary)
        val nav = NavHostFragment.findNavController(fragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.appRatingBottomSheet, nav.currentDestination?.id)

        val sheet = fragment.parentFragmentManager.fragments.filterIsInstance<AppRatingBottomSheetDialog>().single()
        sheet.binding!!.noButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, prefs.getInt("app.rating.order.count"))
        assertTrue(prefs.getBoolean("app.rating.show", true))
        assertFalse(sheet.isAdded)
    }
}
