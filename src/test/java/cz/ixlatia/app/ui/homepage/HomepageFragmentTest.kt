package cz.ixlatia.app.ui.homepage

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import backend.call
import backend.placeOrder
import com.sezamo.app.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedIn
import testing.texts
import testing.waitFor
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.shadows.ShadowDialog
import cz.ixlatia.ds.components.announcement.AnnouncementView
import org.koin.core.context.GlobalContext
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.ui.common.UserDeliveryInfoView
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cz.ixlatia.ds.compose.core.TestComposeHost
import org.junit.Rule
import java.time.Duration
import app.checkout.model.UserEntity
import backend.reservedSlot
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.models.UserTimeSlotReservation
import cz.ixlatia.app.user.models.UserTimeSlotReservationDetail
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import android.widget.ImageView
import android.widget.TextView
import cz.ixlatia.app.ui.profile.UserProfileFragment
import org.robolectric.annotation.Config
import testing.drag
import testing.launch
import testing.shown
import testing.shownViews
import testing.tap
import testing.unreachable
import testing.waitUntil

/**
 * The homepage, opened as the content graph's start, shows the sections the backend stand-in
 * gives for a signed-in customer, through the app's own Koin (HomepageViewModel in `primary`), the
 * server bottom-sheet message's view model with them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomepageFragmentTest {

    @get:Rule
    val compose = TestComposeHost()

    private val stub = BackendStub.start(0)
    private lateinit var token: String

    /** The customer signed in at the stand-in, the Application (its Koin) started against it. */
    @Before
    fun signIn() {
        token = signedIn(stub, "homepage@example.com", 1L)
    }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun showsTheHomepageSections() {
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph)

        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        // The product categories section and the sales slider, each under the title the stand-in
        // gives it.
        waitFor(15_000) { laidOut(fragment).let { texts(fragment.binding.homepageContent) }.takeIf { it.containsAll(listOf("Categories", "Price hits")) } }
    }

    /**
     * The unread-notification badge (job 126): the new customer's welcome message is unread, so the
     * homepage header shows the notification icon on the screen, with its badge's image on it.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun showsTheUnreadNotificationBadge() {
        val root = (hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph).childFragmentManager.primaryNavigationFragment as HomepageFragment).requireView()
        val badge = root.requireViewById<ImageView>(R.id.imgNotificationBadge)
        waitUntil(15) { badge.isShown }
        assertEquals(null, unreachable(root.requireViewById(R.id.imgNotification)))
        assertTrue("badge ${badge.width}x${badge.height}", badge.isShown && badge.drawable != null && badge.getGlobalVisibleRect(android.graphics.Rect()))
    }

    /**
     * Editing a homepage preference (job 24): the preferences tile opens its sheet through the
     * homepage's navigation; the option checked there and submitted is saved for the customer.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aPreferenceCheckedInItsSheetIsSaved() {
        // hosted in the content container, as the bottom navigation hosts the content graph
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        val list = fragment.binding.homepageContent
        // the tile's button as the screen shows it, the list drawn on by a finger until it is there
        val tile = {
            shownViews(list).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is UserPreferencesAdapter }
                ?.let { tiles -> shownViews(tiles).firstOrNull { it.id == R.id.expandButton && unreachable(it) == null } }
        }
        waitUntil(15) { list.childCount > 2 }
        repeat(6) { if (tile() == null) drag(list, -600) }
        tap(tile() ?: throw AssertionError("no preference tile on the screen: ${texts(list)}"))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<HomepagePreferencesBottomSheet>().single()
        val options = sheet.requireView().requireViewById<RecyclerView>(R.id.optionsRecycler)
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 1080, 2000)
        options.getChildAt(0).requireViewById<CompoundButton>(R.id.custProfileSetupCheckbox).performClick()
        sheet.requireView().requireViewById<View>(R.id.submitButton).performClick()
        waitFor { call(stub, token, "GET", "profile-setup")[0]["filled"].asBoolean().takeIf { it } }
    }

    /**
     * Reading an announcement (job 22): the customer's unread welcome message shows on the
     * homepage as an announcement; tapping it opens its detail sheet with the message.
     */
    @Test
    fun anAnnouncementOpensItsDetail() {
        // hosted in the content container, as the bottom navigation hosts the content graph
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        val announcement = waitFor(15_000) { laidOut(fragment).filterIsInstance<AnnouncementView>().firstOrNull { it.announcement != null } }
        announcement.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AnnouncementDetailBottomSheet>().single()
        assertTrue(texts(sheet.requireView()).toString(), texts(sheet.requireView()).contains("Welcome"))
    }

    /**
     * Opening the senior club from home (job 26): the club's card opens the web screen at the
     * club's address from the API config.
     */
    @Test
    fun theSeniorClubCardOpensItsPage() {
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        waitFor(15_000) {
            // the new customer's only club is the senior club; a tap before its address is known does nothing
            if (host.navController.currentDestination?.id == R.id.homepageFragment)
                laidOut(fragment).filterIsInstance<RecyclerView>()
                    .firstOrNull { it.adapter is ClubAdapter && it.childCount > 0 }?.getChildAt(0)?.performClick()
            host.navController.currentDestination?.id?.takeIf { it == R.id.web }
        }
        assertEquals("/senior_club", host.navController.currentBackStackEntry?.arguments?.getString("url"))
    }

    /**
     * Closing the order-rating card on home (job 82): the delivered order's rating card shows;
     * its close sends the order's announcement action, so the order's online warranty is off.
     */
    @Test
    fun closingTheOrderRatingCardTurnsItsAnnouncementOff() {
        val order = placeOrder(stub, token)
        val rating = "order-rate?orderId=${order.path("orderId").asLong()}&orderHash=${order.path("hash").asText()}"
        stub.advanceClock(4 * 86_400_000L)
        assertTrue(call(stub, token, "GET", rating)["data"]["warrantyActive"].asBoolean())
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        waitFor(15_000) { laidOut(fragment).firstOrNull { it.id == R.id.orderRateClose && it.isShown } }.performClick()
        waitFor { call(stub, token, "GET", rating)["data"]["warrantyActive"].asBoolean().takeIf { !it } }
    }

    /**
     * The server's message sheet (job 132): a customer with credits gets the credits message in a
     * bottom sheet on home; its button acknowledges it, so the server offers it no more.
     */
    @Test
    fun theServersMessageSheetIsShownAndAcknowledged() {
        call(stub, token, "POST", "use-voucher", """{"code":"WELCOME10"}""")
        hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph)
        val sheet = waitFor { ShadowDialog.getLatestDialog() as? BottomSheetDialog }
        assertTrue(texts(sheet.window!!.decorView).toString(), texts(sheet.window!!.decorView).containsAll(listOf("Credits", "10.0 RON")))
        sheet.findViewById<View>(R.id.button)!!.performClick()
        assertEquals(false, waitFor { call(stub, token, "GET", "bottom-sheet-message").has("data").takeIf { !it } })
        assertTrue(!sheet.isShowing)
    }

    /**
     * A phone link (job 135): the welcome message's button calls the customer care; its tel: link
     * becomes the app's call link, which opens the dialer with the number.
     */
    @Test
    fun anAnnouncementsPhoneLinkOpensTheDialer() {
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        val announcement = waitFor { laidOut(fragment).filterIsInstance<AnnouncementView>().firstOrNull { it.announcement != null } }
        announcement.findViewById<View>(R.id.button)!!.performClick()
        val dial = waitFor { shadowOf(fragment.requireActivity()).nextStartedActivity }
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+40000000000", dial.dataString)
    }

    /**
     * The delivery info on home (job 25): the header names the cart's address and the first
     * delivery time the stand-in gives; a tap opens the delivery options (the slot screen).
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theDeliveryInfoNamesTheAddressAndOpensTheSlots() {
        val address = call(stub, token, "POST", "address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""")
        call(stub, token, "POST", "dest/address/set", """{"id":${address.path("id").asLong()},"storeId":1,"additionalAddressDetails":[]}""")
        // the cart as the start's sync leaves it: the server's cart, with the address
        val cart = GlobalContext.get().get<CartManager>() as CartManagerImpl
        cart.setCart(toCartV2(cart.cartV2Api.api.getCart("v2").blockingGet().response()!!.body()!!))
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, plain = listOf(R.id.timeslots))
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        val header = fragment.requireView().requireViewById<UserDeliveryInfoView>(R.id.timeSlots)
        waitFor(15_000) { texts(header).takeIf { it.any { "Calea Victoriei" in it } && it.any { it.startsWith("First delivery") } } }
        tap(shownViews(header).first { it is TextView && it.text.startsWith("First delivery") })
        assertEquals(R.id.timeslots, host.navController.currentDestination?.id)
    }

    /**
     * Answering the "what do you like" questionnaire (job 23): when the server asks for it as an
     * overlay, the homepage opens it by itself; the category picked there and applied is saved for
     * the customer in one batch (`profile-setup/batch`).
     */
    @Test
    fun theQuestionnaireOverlaySavesThePickedCategory() =
        answersTheQuestionnaire("overlay", UserPreferencesQuestionnaireOverlay::class.java) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("btnApply") }

    /**
     * The questionnaire's bottom-sheet form (job 23): the homepage opens it by itself; the category
     * checked on its page and sent is handed back to the homepage, which saves it.
     */
    @Test
    fun theQuestionnaireSheetHandsThePickedCategoryToTheHomepage() =
        answersTheQuestionnaire("bottom-sheet", UserPreferencesQuestionnaireBottomSheet::class.java) { it.config.getOrNull(SemanticsProperties.TestTag) == "custProfileSetupSend" }

    /**
     * Opens the homepage with the questionnaire asked for in [form], picks the first category in the
     * opened [kind] of screen, sends it with the control that [send] matches, and checks that the
     * category is saved and that the screen then closes itself (so it stops composing).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun answersTheQuestionnaire(form: String, kind: Class<out androidx.fragment.app.Fragment>, send: (SemanticsNode) -> Boolean) {
        stub.setQuestionnaireForm(form)
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        val screen = waitFor(15_000) { host.childFragmentManager.fragments.firstOrNull { kind.isInstance(it) } }
        val root = (screen.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        val firstCategory = call(stub, token, "GET", "profile-setup")[0]["options"][0]
        click(root) { firstCategory["title"].asText() in testing.texts(it) }
        click(root, send)
        val saved = waitFor { call(stub, token, "GET", "profile-setup")[0].takeIf { it["filled"].asBoolean() } }
        assertEquals(listOf(firstCategory["question"].asText()), saved["options"].filter { it["answer"].asInt() == 1 }.map { it["question"].asText() })
        repeat(50) { if (screen.isAdded) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertFalse(screen.isAdded)
    }

    /** Clicks the first clickable node of the composed [root] that [matches], letting its frames run until one shows. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun click(root: ViewRootForTest, matches: (SemanticsNode) -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measureAndLayoutForTest()
            clickables(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull(matches)?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); return }
            Thread.sleep(100)
        }
        throw AssertionError("nothing to click")
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /**
     * Cancelling a slot reservation from home (job 72): for a customer with a reserved slot the
     * delivery info opens the reservation's sheet; its cancel deletes the reservation at the stand-in.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theReservationIsCancelledFromTheDeliveryInfo() {
        val address = call(stub, token, "POST", "address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""")
        call(stub, token, "POST", "dest/address/set", """{"id":${address.path("id").asLong()},"storeId":1,"additionalAddressDetails":[]}""")
        val reserved = call(stub, token, "POST", "timeslot-reservation", """{"slotId":218,"slotType":"ON_TIME"}""")["data"]
        // the customer as the app keeps them after sign-in, with the reservation
        val window = reserved.path("userTimeSlotReservationDetail").path("dayAndTimeWindow").asText()
        val reservation = UserTimeSlotReservation(true, UserTimeSlotReservationDetail(slotId = 218, dayAndTimeWindow = window,
            subOrderValidTill = java.util.Date(System.currentTimeMillis() + 3_600_000L)), enabledForUser = true)
        GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = 1, name = "Test", email = "homepage@example.com", userTimeSlotReservation = reservation))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        val fragment = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, plain = listOf(R.id.timeslots))
            .childFragmentManager.primaryNavigationFragment as HomepageFragment
        val header = fragment.requireView().requireViewById<UserDeliveryInfoView>(R.id.timeSlots)
        waitFor(15_000) { texts(header).takeIf { t -> t.any { window in it } } }
        tap(shownViews(header).first { it is TextView && window in it.text })
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.cancelReservation)!!.performClick()
        waitFor { true.takeIf { reservedSlot(stub, "homepage@example.com") == null } }
        val result = waitFor { (ShadowDialog.getLatestDialog() as BottomSheetDialog).takeIf { texts(it.window!!.decorView).contains("Reservation cancelled") } }
        assertTrue(result.isShowing)
        // a cancelled reservation's result says nothing of finishing the order before it ends
        assertFalse(shownViews(result.window!!.decorView).texts().contains(fragment.getString(R.string.timeslot_reservation_result_reserved_subtitle)))
    }

    /**
     * The homepage's header from the launcher: on a phone's screen it shows the delivery
     * line with the pickup point's address and the inbox bell, and a touch on the avatar opens the
     * profile (job 117).
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theHeaderShowsTheDeliveryAndTheBellAndItsAvatarOpensTheProfile() {
        call(stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        val activity = launch()
        val header = { activity.shown<HomepageFragment>()?.view?.findViewById<UserDeliveryInfoView>(R.id.timeSlots) }
        waitUntil { header()?.let { shownViews(it).texts() }?.let { "Piata Unirii 1, Bucharest" in it && it.any { line -> line.startsWith("First delivery") } } == true }
        val root = header()!!.rootView
        assertEquals(null, unreachable(shownViews(root).first { it is TextView && it.text.startsWith("First delivery") }))
        assertEquals(null, unreachable(shownViews(root).first { it is TextView && it.text.toString() == "Piata Unirii 1, Bucharest" }))
        assertEquals(null, unreachable(root.requireViewById<View>(R.id.imgNotification)))
        val avatar = root.requireViewById<View>(R.id.avatar)
        waitUntil { unreachable(avatar) == null }
        tap(avatar)
        waitUntil { activity.shown<UserProfileFragment>() != null }
        assertTrue(activity.navController.currentDestination.toString(), activity.shown<UserProfileFragment>() != null)
    }

    /** Searching from home (job 35): a tap on the homepage's search bar opens the search. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theSearchBarOpensTheSearch() {
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment, plain = listOf(R.id.searchFragment))
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        shadowOf(Looper.getMainLooper()).idle()
        tap(fragment.requireView().requireViewById(R.id.search))
        assertEquals(R.id.searchFragment, host.navController.currentDestination?.id)
    }

    /** Lays the homepage out on a phone-sized screen, so that its lists bind their rows, and gives all its views. */
    private fun laidOut(fragment: HomepageFragment): List<View> = fragment.requireView().run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        views(this)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
