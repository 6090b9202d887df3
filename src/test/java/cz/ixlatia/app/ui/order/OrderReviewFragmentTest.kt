package cz.ixlatia.app.ui.order

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.checkout.model.ContactsSection
import app.checkout.model.PaymentMethodInfoWrapper
import app.order.options.CourierInfoConfig
import backend.BackendStub
import backend.register
import backend.call as stubCall
import cz.ixlatia.app.auth.AuthManager
import java.util.Date
import com.sezamo.app.R
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import cz.ixlatia.app.ui.order.confirmation.OrderSuccessFragment
import androidx.fragment.app.Fragment
import cz.ixlatia.app.ui.IxlatiaActivity
import cz.ixlatia.app.ui.WebFragment
import cz.ixlatia.app.ui.cart.CartFragment
import cz.ixlatia.app.ui.content.ContentFragment
import cz.ixlatia.app.vm.order.PaymentResult
import cz.ixlatia.app.vm.order.handleDirectPaymentResult
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.PaymentType
import json.AppObjectMapper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.heldToken
import testing.laidOutVisible
import testing.texts
import testing.waitFor
import android.view.View
import android.widget.TextView
import cz.ixlatia.app.repositories.PaymentTypeSelector
import java.time.Duration
import android.widget.Button
import app.checkout.model.SubmitResult
import backend.routeWalletTo
import cz.ixlatia.app.payment.ExecuteWelvavioPayment
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.app.payment.WelvavioWalletPaymentProvider
import cz.ixlatia.domain.repository.ConfigRepository
import cz.welvavio.sdk.LoginActivity
import org.koin.core.context.GlobalContext
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The checkout (order review), opened at its graph destination as the app hosts it: its view model
 * shows the customer's review from the backend stand-in (the contacts and the courier section's
 * tips), and submitting the order with a direct payment opens the payment gate the shop answers
 * with; a returning customer is offered the payment method of their last order with the type the
 * review has selected.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OrderReviewFragmentTest {

    // The Application (and its Koin's clients) starts once the stand-in's address is set.
    private val stub = BackendStub.start(0).also { System.setProperty("sezamo.api.url", it.url()) }
    private val token = register(stub, "eve@example.com")

    /** The screens a test opened, closed after it so that nothing it observes outlives it. */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<out AppCompatActivity>>()
    private val hosts = mutableListOf<androidx.navigation.fragment.NavHostFragment>()

    private fun hostGraph(start: Int, plain: List<Int> = emptyList()) = testing.hostGraph(start, plain = plain).also { hosts += it }

    @After
    fun stop() {
        hosts.forEach { it.parentFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        screens.forEach { it.pause().stop().destroy() }
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /** The customer signed in to the app, their token stored as the login stores it. */
    private fun signIn() {
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))
    }

    /** Calls the stand-in as the customer. */
    private fun call(method: String, path: String, body: String) =
        OkHttpClient().newCall(
            Request.Builder().url(stub.url() + "api/v1/" + path).header("X-Api-Authorization", "token $token")
                .method(method, body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }

    private fun open(): OrderReviewFragment {
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }.get()
        val container = FrameLayout(activity).apply { id = R.id.mainNavigationFragment }
        activity.setContentView(container)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root_nav).apply { setStartDestination(R.id.orderReview) }
        host.navController.setGraph(graph, null)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as OrderReviewFragment
    }

    /** Observes the state and lets the main looper run until it holds a value that [done] accepts. */
    private fun <T> await(state: LiveData<T>, done: (T) -> Boolean): T? {
        state.observeForever {}
        val deadline = System.currentTimeMillis() + 10_000
        while (state.value?.let(done) != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return state.value
    }

    /** Fills the customer's cart and review at the stand-in so that the order can be placed. */
    /** The cart's destination becomes a confirmed address (Calea Victoriei 5); gives the address. */
    private fun setAnAddress() =
        call("POST", "address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""").also { address ->
            call("POST", "dest/address/set", """{"id":${address.path("id").asLong()},"storeId":1,"additionalAddressDetails":[]}""")
        }

    private fun prepareOrder(paymentMethod: String) {
        call("PATCH", "cart", """{"items":[{"productId":1001,"amount":10,"actionType":"add"}]}""")
        call("POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        call("POST", "order-review/contacts", """{"name":"Eve","email":"eve@example.com","phone":"+40700000000"}""")
        call("POST", "order-review/timeslot", """{"slotId":218}""")
        call("POST", "order-review/payment", """{"selectedPaymentMethod":"$paymentMethod"}""")
    }

    @Test
    fun showsTheReviewAndOpensThePaymentGateOnSubmit() {
        prepareOrder("adyen_gateway")
        val viewModel = open().viewModel

        @Suppress("UNCHECKED_CAST")
        val contacts = await(viewModel.cartSummary as LiveData<Optional<ContactsSection>>) { !it.isEmpty() }?.get()
        assertEquals("Eve", contacts?.name)
        assertEquals("+40700000000", contacts?.phone)
        // A pickup point takes no courier note or tip, so the courier section is off.
        val courier = await(viewModel.getSectionState(OrderSection.CourierInfo)) { it is CourierInfoConfig } as CourierInfoConfig
        assertEquals(false, courier.enabled)

        runBlocking { viewModel.orderCoordinator.submitOrder(PaymentType.DIRECT, false) }

        val action = viewModel.orderCoordinator.uiState.value.actionToHandle?.what
        assertTrue("$action", action is PaymentResult.PaymentOpenDirectPayment)
        assertTrue((action as PaymentResult.PaymentOpenDirectPayment).url.startsWith(stub.url() + "pay/"))
    }

    /** Job 58: back from the bank, the order is confirmed only once the shop has the payment. */
    @Test
    fun confirmsTheOrderWhenTheBankReturnsPaid() {
        prepareOrder("adyen_gateway")
        val viewModel = open().viewModel
        val coordinator = viewModel.orderCoordinator
        await(viewModel.cartSummary) { !(it as Optional<*>).isEmpty() }
        runBlocking { coordinator.submitOrder(PaymentType.DIRECT, false) }
        val gate = (coordinator.uiState.value.actionToHandle?.what as PaymentResult.PaymentOpenDirectPayment).url
        val back = DirectPaymentResult("everifincheckout://return?id=" + gate.substringAfterLast("/"))

        runBlocking { coordinator.handleDirectPaymentResult(back) }
        assertEquals("not paid", coordinator.uiState.value.error?.what?.message)
        assertNull(coordinator.uiState.value.actionToHandle?.what as? PaymentResult.PaymentSuccess)

        stub.setPaid(true)
        runBlocking { coordinator.handleDirectPaymentResult(back) }
        val success = coordinator.uiState.value.actionToHandle?.what as PaymentResult.PaymentSuccess
        assertTrue("${success.summary}", success.summary.orderId != null)
        assertEquals(false, coordinator.uiState.value.isLoading)
    }

    @Test
    fun offersTheLastOrdersPaymentMethod() {
        prepareOrder("adyen_gateway")
        call("POST", "order-review", "{}")
        call("POST", "order-review/payment", """{"selectedPaymentMethod":"cash"}""")
        val viewModel = open().viewModel

        val offer = await(viewModel.deliveryState) { it is Resource.Success }
        assertTrue("$offer", offer is Resource.Success)
        val wrapper = offer!!.data as PaymentMethodInfoWrapper
        // A card whose brand the shop doesn't name is the unknown type (4); the review's selection
        // is the cash payment chosen since.
        assertEquals(4, wrapper.lastPaymentMethod.type)
        assertEquals(PaymentType.CASH, wrapper.paymentType)
    }

    /**
     * Jobs 55 and 58 through the screens: the order button submits the review, the bank's page
     * opens, and its return confirms the paid order and opens the confirmation with its summary.
     */
    @Test
    fun placesTheOrderAndConfirmsItAfterTheBank() {
        // The bank transfer (the review's DIRECT type).
        prepareOrder("account_to_account")
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderReview)
        val nav = host.navController
        val review = host.childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        await(review.viewModel.cartSummary) { !(it as Optional<*>).isEmpty() }
        // the bank transfer's payment message, in an info box under the payment step (job 56)
        val infoBoxes = review.binding.paymentInfoSection.infoBoxContainer
        assertEquals("The order is packed once the bank confirms the payment.",
            waitFor { infoBoxes.takeIf { it.childCount == 1 }?.getChildAt(0)?.findViewById<TextView>(R.id.textInfo)?.text?.toString() })
        agreeToTheTerms(review)

        review.requireView().findViewById<android.view.View>(R.id.submitButton)!!.performClick()
        awaitDestination(nav, R.id.directPaymentWebView)
        val web = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.paymentWebView)!!
        val gate = shadowOf(web).lastLoadedUrl
        assertTrue(gate, gate.startsWith(stub.url() + "pay/"))

        stub.setPaid(true)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("everifincheckout://return?id=" + gate.substringAfterLast("/"))
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        })
        awaitDestination(nav, R.id.orderSuccess)
        val summary = nav.currentBackStackEntry!!.arguments!!.getString("summary")!!
        assertTrue(summary, AppObjectMapper.createMapper().readTree(summary).path("orderId").asLong() > 0)
        // the app's own confirmation shows the order's delivery window
        val confirmation = host.childFragmentManager.primaryNavigationFragment as OrderSuccessFragment
        assertTrue(waitFor { confirmation.view?.findViewById<TextView>(R.id.successDeliveryTime)?.text?.toString()?.takeIf { it.isNotEmpty() } }.isNotEmpty())
    }

    /**
     * Jobs 55, 56: paid on delivery (cash; card on delivery goes the same way), the order button
     * places the order and opens its confirmation with the placed order's summary.
     */
    @Test
    fun placesAnOrderPaidOnDeliveryAndConfirmsIt() {
        prepareOrder("cash")
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderReview, plain = listOf(R.id.orderSuccess))
        val review = host.childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        await(review.viewModel.cartSummary) { !(it as Optional<*>).isEmpty() }
        agreeToTheTerms(review)

        review.requireView().findViewById<View>(R.id.submitButton)!!.performClick()

        awaitDestination(host.navController, R.id.orderSuccess)
        val summary = AppObjectMapper.createMapper().readTree(host.navController.currentBackStackEntry!!.arguments!!.getString("summary")!!)
        // A paid order renews the session (OrderTrackingHandler), and the stand-in drops the old token.
        val renewed = waitFor { heldToken().takeIf { it != token } }
        assertEquals(1, upcomingOrders(renewed))
        assertEquals(stubCall(stub, renewed, "GET", "orders/upcoming").path(0).path("id").asLong(), summary.path("orderId").asLong())
    }

    /**
     * Job 60 from the launcher: a cash order from the cart tab (checkout, terms, order) confirms
     * inside the content; the survey's Answer opens the survey page, and up from it on the
     * confirmation "Back to the shop" returns to the homepage with the checkout gone.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aCashOrderFromTheCartTabGoesBackToTheShop() {
        prepareOrder("cash")
        signIn()
        GlobalContext.get().get<settings.TenantStore>().setTenantId("ro")
        testing.startProviders()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(IxlatiaActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { screens += it }.get()
        awaitDestination(activity.navController, R.id.mainContent)
        val content = activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment)!!.childFragmentManager.primaryNavigationFragment as ContentFragment
        val host = content.childFragmentManager.findFragmentById(R.id.contentMainNavigationFragment) as NavHostFragment
        testing.waitUntil { content.binding!!.contentBottomNav.isLaidOut }
        testing.tap(content.binding!!.contentBottomNav.findViewById<View>(R.id.cartSummary)!!)
        awaitDestination(host.navController, R.id.cartSummaryFragment)
        val cart = host.screen<CartFragment>()
        waitFor { laidOutVisible(cart.requireView()).texts().takeIf { texts -> texts.any { it.startsWith("Bananas") } } }
        cart.requireView().findViewById<View>(R.id.checkoutButton)!!.performClick()
        awaitDestination(host.navController, R.id.orderReview)
        val review = host.screen<OrderReviewFragment>()
        await(review.viewModel.cartSummary) { !(it as Optional<*>).isEmpty() }
        agreeToTheTerms(review)
        review.requireView().findViewById<View>(R.id.submitButton)!!.performClick()
        awaitDestination(host.navController, R.id.orderSuccess)

        fun confirmation() = host.screen<OrderSuccessFragment>().requireView()
        awaitShown { confirmation().findViewById(R.id.surveyInclude)!! }.findViewById<View>(R.id.successSurveyRespond)!!.performClick()
        awaitDestination(host.navController, R.id.web)
        val web = host.screen<WebFragment>().requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals("https://www.grocery-shop.example/survey", shadowOf(web).lastLoadedUrl)

        host.navController.navigateUp()
        awaitDestination(host.navController, R.id.orderSuccess)
        awaitShown { confirmation().findViewById(R.id.successDone)!! }.performClick()
        awaitDestination(host.navController, R.id.homepageFragment)
        assertEquals(R.id.mainContent, activity.navController.currentDestination?.id)
        assertTrue(listOf(R.id.orderReview, R.id.orderSuccess).all { runCatching { host.navController.getBackStackEntry(it) }.isFailure })
    }

    /**
     * Job 57: with the card online the order button places the order and opens the drop-in with
     * the shop's payment methods; closed unpaid (the drop-in stand-in's answer), the review stays
     * and says that the payment didn't go through.
     */
    @Test
    fun opensTheDropInForTheCardOnline() {
        prepareOrder("adyen_gateway")
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderReview, plain = listOf(R.id.orderSuccess))
        val review = host.childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        await(review.viewModel.cartSummary) { !(it as Optional<*>).isEmpty() }
        agreeToTheTerms(review)

        review.requireView().findViewById<View>(R.id.submitButton)!!.performClick()

        val unpaid = review.getString(R.string.payment_unsuccessful)
        val message = waitFor { review.requireView().rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.text.toString() == unpaid } }
        assertEquals(unpaid, message.text.toString())
        assertEquals(1, upcomingOrders())
        assertEquals(R.id.orderReview, host.navController.currentDestination?.id)
    }

    /**
     * Job 56 through the screen: the payment step lists the methods the shop offers, tapping cash
     * sends it and the review (and so the order button's payment) follows the shop's answer; the
     * bank transfer's link opens its supported banks.
     */
    @Test
    fun choosesThePaymentMethod() {
        prepareOrder("adyen_gateway")
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderReview, plain = listOf(R.id.orderSuccess))
        val review = host.childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        await(review.viewModel.paymentData) { !it.isEmpty() }
        val root = review.requireView()
        assertTrue(laidOutVisible(root).texts().toString(), "Card online" in laidOutVisible(root).texts())

        // the payment step's edit button (the contacts step's comes first on the screen)
        root.findViewById<View>(R.id.paymentSection)!!.findViewById<View>(R.id.orderSectionHeaderEdit)!!.performClick()
        val rows = waitFor { laidOutVisible(root).filter { it.id == R.id.paymentType }.takeIf { it.size == 5 } }
        assertEquals(listOf("Card online", "Cash", "Card on delivery", "Welvavio", "Bank transfer"),
            rows.map { (it.parent as View).findViewById<TextView>(R.id.paymentTypeName)!!.text.toString() })
        rows[1].performClick()
        await(review.viewModel.paymentData) { it.get()?.selectedPayment?.type == PaymentType.CASH }
        assertEquals("cash", call("POST", "order-review/payment", "{}").path("orderReview").path("sections").path("payment").path("selectedPaymentMethod").asText())
        assertEquals(PaymentType.CASH, review.viewModel.orderRepository.orderReviewSubject.value?.peek(PaymentTypeSelector))

        waitFor { laidOutVisible(root).firstOrNull { it.id == R.id.supportedBanks } }.performClick()
        val banks = waitFor { review.childFragmentManager.fragments.filterIsInstance<SupportedBanksBottomSheetDialog>().firstOrNull()?.view?.let { laidOutVisible(it).texts() }?.takeIf { "Bank One" in it } }
        assertTrue(banks.toString(), "Bank Two" in banks)
    }

    /**
     * Job 59: paying with the wallet. The wallet provider submits the order and gets the wallet's
     * payload; the wallet check asks for the login, and once the wallet accepts, the review's
     * provider confirms the order with the shop (order-review/welvavio/confirm) and ends in success.
     * The provider and the check are started as PaymentMethodSelector and PaymentStatusHandler (both
     * behind the review's order button, the first repeated in place) start them.
     */
    @Test
    // The app starts (and its Koin builds its clients, the API config's among them) once the stand-in's address is set.
    @LazyApplication(LazyLoad.ON)
    fun paysWithTheWallet() {
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        prepareOrder("welvavio")
        val review = open()
        val viewModel = review.viewModel
        await(viewModel.cartSummary) { !(it as Optional<*>).isEmpty() }
        // the API config (its wallet key) from the stand-in, as the splash loads it
        val koin = GlobalContext.get()
        val config = koin.get<ConfigRepository>()
        config.loadApiConfig()
        val repository = viewModel.orderRepository
        val states = CopyOnWriteArrayList<PaymentState>()

        stub.setPaid(true)
        agreeToTheTerms(review)
        val restore = routeWalletTo(stub, review.requireContext())
        try {
            review.binding.submitButton.performClick()
            (repository.paymentHandler as WelvavioWalletPaymentProvider).resultSubject.subscribe { states += it }
            val login = waitFor { shadowOf(review.requireActivity()).nextStartedActivity }
            // the check asked with the wallet key of the app's own API config
            assertEquals("wallet-key", states.firstNotNullOf { ((it as? PaymentState.ActionRequired<*>)?.action as? ExecuteWelvavioPayment)?.apiKey })
            val screen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
            screen.findViewById<TextView>(R.id.input_password)!!.text = "secret"
            screen.findViewById<Button>(R.id.welvavio_login_button)!!.performClick()
            val paid = waitFor { states.lastOrNull() as? PaymentState.Success<*> }
            assertTrue("${paid.data}", (paid.data as SubmitResult.CompleteSubmitResult).orderId > 0)
            // one payment, one wallet check: no second login screen was asked for
            assertNull(shadowOf(review.requireActivity()).nextStartedActivity)
            // the paid order's confirmation opens
            awaitDestination(review.navController(), R.id.orderSuccess)
        } finally {
            restore()
        }
    }

    /**
     * Job 55, packaging: the review shows the stand-in's packaging; its edit button lists the
     * offered types, and picking one sends it (order-review/packaging) and the section shows the answer.
     */
    @Test
    fun changesThePackaging() {
        prepareOrder("adyen_gateway")
        val section = editSection(R.id.packagingSection, "Paper bags")
        val rows = waitFor { laidOutVisible(section).filter { it.id == R.id.packagingTypeName }.takeIf { it.size == 2 } }
        assertEquals(listOf("Paper bags", "Reusable bags"), rows.texts())
        rows[1].performClick()

        waitFor { laidOutVisible(section).texts().takeIf { "Reusable bags" in it && "Paper bags" !in it } }
        assertEquals("REUSABLE_BAGS", call("POST", "order-review/payment", "{}").path("orderReview").path("sections").path("packaging").path("selectedPackaging").asText())
    }

    /**
     * Job 55, delivery: the review's delivery step shows the destination the cart goes to (an
     * address set after the pickup point), as the stand-in's review gives it.
     */
    @Test
    fun showsTheCartsAddressInTheDeliveryStep() {
        prepareOrder("adyen_gateway")
        val address = setAnAddress()
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val review = hostGraph(R.id.orderReview).childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        val section = review.requireView().findViewById<View>(R.id.destinationSection)!!
        val summary = waitFor { section.findViewById<TextView>(R.id.textualContent)?.text?.toString()?.takeIf { it.isNotEmpty() && it != review.getString(R.string.order_section_not_filled) } }
        assertEquals(address.path("displayAddress").asText(), summary)
    }

    /**
     * Job 55, delivery: the destination step lists the customer's saved pickup points; picking
     * another one moves the order there (the cart's check, then the review again) and the step
     * shows it.
     */
    @Test
    fun picksAnotherPickupPointInTheDeliveryStep() {
        call("POST", "dest/delivery-point/set", """{"deliveryPointId":72}""")
        prepareOrder("adyen_gateway")
        val section = editSection(R.id.destinationSection, "Pickup point Unirii")
        val row = waitFor { laidOutVisible(section).firstOrNull { it.id == R.id.first_line && (it as TextView).text.toString() == "Pickup point Victoriei" } }
        (row.parent as View).findViewById<View>(R.id.card)!!.performClick()

        waitFor { call("POST", "order-review/payment", "{}").path("orderReview").path("sections").path("address").takeIf { it.path("deliveryPointId").asLong() == 72L } }
        waitFor { section.findViewById<TextView>(R.id.textualContent)?.text?.toString()?.takeIf { it == "Pickup point Victoriei" } }
    }

    /**
     * Contacts: the review's contacts step shows the stand-in's contacts; its form, opened by the
     * edit button, holds them, and a changed name is sent on save (order-review/contacts) and the
     * step shows the answer.
     */
    @Test
    fun sendsTheContacts() {
        prepareOrder("adyen_gateway")
        val section = editSection(R.id.customerInfoSection, "Eve\n+40700000000\neve@example.com")
        val name = waitFor { section.findViewById<TextView>(R.id.fullname)?.takeIf { it.text.toString() == "Eve" } }
        assertEquals("eve@example.com", section.findViewById<TextView>(R.id.email)!!.text.toString())
        name.text = "Eva"
        val save = section.findViewById<Button>(R.id.saveButtonInclude)!!
        waitFor { save.takeIf { it.isEnabled } }.performClick()

        waitFor { call("POST", "order-review/payment", "{}").path("orderReview").path("sections").path("contacts").takeIf { it.path("name").asText() == "Eva" } }
        waitFor { laidOutVisible(section).texts().takeIf { "Eva\n+40700000000\neve@example.com" in it } }
    }

    /**
     * Job 55, delivery slot: the review's slot step offers to choose a slot; its button opens the
     * pickup point's days and slots (the next-day button moves a day on), a picked slot of tomorrow
     * is sent (order-review/timeslot) and the step shows the shop's answer, the chosen slot.
     */
    @Test
    fun picksTheDeliverySlot() {
        call("PATCH", "cart", """{"items":[{"productId":1001,"amount":10,"actionType":"add"}]}""")
        call("POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val review = hostGraph(R.id.orderReview).childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        val section = review.requireView().findViewById<View>(R.id.deliveryTimeSection)!!
        val choose = waitFor { laidOutVisible(section).firstOrNull { it.id == R.id.deliverySelectSlot } }
        assertEquals("Choose delivery time", (choose as TextView).text.toString())
        choose.performClick()

        val tabs = waitFor { laidOutVisible(section).firstOrNull { it.id == R.id.deliveryDayTabs } as com.google.android.material.tabs.TabLayout? }
        val tomorrow = runCatching { waitFor { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.text?.toString() == "Tomorrow" } } }.getOrElse {
            throw AssertionError("day tabs " + (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text } + ", slot options " + review.viewModel.orderResultSubject.value, it)
        }
        // the editor's next-day button (xl.ClickHandler kind 1) selects the following day's tab
        val day = tabs.selectedTabPosition
        waitFor { laidOutVisible(section).firstOrNull { it.id == R.id.showNextDay && it.isEnabled } }.performClick()
        assertEquals(day + 1, tabs.selectedTabPosition)
        tomorrow.view.performClick()
        val list = section.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.hourSlotsList)!!
        val row = waitFor { laidOutVisible(list).firstOrNull { it is cz.ixlatia.app.ui.components.CheckableMaterialCardView } }
        row.performClick()

        val slot = waitFor { call("POST", "order-review/payment", "{}").path("orderReview").path("sections").path("timeslot").takeIf { it.path("valid").asBoolean() } }
        assertEquals(2L, slot.path("slotId").asLong() / 100)
        val summary = slot.path("summary").asText()
        runCatching { waitFor { laidOutVisible(section).texts().takeIf { summary in it } } }.getOrElse {
            val holder = review.sectionManager.sections[OrderSection.DeliveryTime]
            throw AssertionError("step " + holder?.mode + " shows " + laidOutVisible(section).texts() + ", chosen slot " + session.SlotSession.selectedSlot.value + ", want " + summary, it)
        }
        assertTrue(laidOutVisible(section).none { it.id == R.id.deliverySelectSlot })
    }

    /**
     * Job 55, delivery slot to an address: the courier's slots of a day show grouped by hour (the
     * hour's label with its slots listed under it); a slot picked in tomorrow's first hour is sent
     * (order-review/timeslot) and the step shows the shop's answer, the chosen slot.
     */
    @Test
    fun picksACourierSlotFromItsHour() {
        call("PATCH", "cart", """{"items":[{"productId":1001,"amount":10,"actionType":"add"}]}""")
        val address = setAnAddress()
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val review = hostGraph(R.id.orderReview).childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        val section = review.requireView().findViewById<View>(R.id.deliveryTimeSection)!!
        waitFor { laidOutVisible(section).firstOrNull { it.id == R.id.deliverySelectSlot } }.performClick()
        val tabs = waitFor { laidOutVisible(section).firstOrNull { it.id == R.id.deliveryDayTabs } as com.google.android.material.tabs.TabLayout? }
        waitFor { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.text?.toString() == "Tomorrow" } }.view.performClick()

        val list = section.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.hourSlotsList)!!
        // Tomorrow's hours (its first hour holds slot 208) have replaced the first day's.
        waitFor { (list.adapter as? cz.ixlatia.app.ui.timeslots.TimeSlotsAdapter)?.takeIf { it.itemCount > 0 && (it.getItem(0) as cz.ixlatia.domain.model.slots.SlotGroup).containsTimeSlot(208L) } }
        val hour = waitFor { laidOutVisible(list).firstOrNull { it.id == R.id.hourValue } as TextView? }
        val slotRow = waitFor { laidOutVisible(hour.parent as View).firstOrNull { it.id == R.id.since }?.parent as View? }
        slotRow.performClick()

        val slot = waitFor { call("POST", "order-review/payment", "{}").path("orderReview").path("sections").path("timeslot").takeIf { it.path("valid").asBoolean() } }
        assertEquals(200L + hour.text.toString().toLong(), slot.path("slotId").asLong())
        val summary = slot.path("summary").asText()
        waitFor { laidOutVisible(section).texts().takeIf { summary in it } }
    }

    /**
     * Job 55, courier: to an address, the courier step shows the stand-in's tips; a typed note, a
     * picked tip and "do not call" are sent on save (order-review/courier) and the step shows the answer.
     */
    @Test
    fun sendsTheCourierNoteAndTip() {
        val (section, tips) = editCourierStepToAnAddress()
        assertEquals(3, tips.size)
        (tips[2].parent as View).performClick()
        section.findViewById<TextView>(R.id.note)!!.text = "Ring twice"
        val save = section.findViewById<Button>(R.id.saveButtonInclude)!!
        waitFor { save.takeIf { it.isEnabled } }.performClick()

        val courier = waitFor { call("POST", "order-review/payment", "{}").path("orderReview").path("sections").path("courier").takeIf { it.path("note").asText() == "Ring twice" } }
        assertEquals(10.0, courier.path("tip").asDouble(), 0.0)
        waitFor { laidOutVisible(section).texts().takeIf { "Ring twice" in it } }
    }

    /**
     * Job 55, courier: a save the shop refuses (a tip, once the order has gone to a pickup point
     * behind the screen's back) shows the shop's message, and the progress shown while saving goes.
     */
    @Test
    fun showsTheShopsRefusalOfTheCourierStep() {
        val (section, tips) = editCourierStepToAnAddress()
        (tips[2].parent as View).performClick()
        call("POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        val save = section.findViewById<Button>(R.id.saveButtonInclude)!!
        waitFor { save.takeIf { it.isEnabled } }.performClick()

        val root = section.rootView
        val message = waitFor { root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertEquals("A pickup point takes no tip", message.text.toString())
        assertNull(app.ui2.ProgressIndicatorHelper.findProgressIndicator(section.parent as android.view.ViewGroup))
        assertEquals(0.0, call("POST", "order-review/payment", "{}").path("orderReview").path("sections").path("courier").path("tip").asDouble(), 0.0)
    }

    /**
     * Job 55, price: the review shows the stand-in's total above the order button, and its link opens
     * the breakdown with the stand-in's goods and delivery rows and the total in its value column.
     */
    @Test
    fun showsThePriceBreakdown() {
        prepareOrder("adyen_gateway")
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val review = hostGraph(R.id.orderReview).childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        val prices = call("POST", "order-review/payment", "{}").path("orderReview").path("sections").path("calculation").path("priceComposition")
        fun format(key: String) = cz.ixlatia.common.CurrencyFormatter.formatPrice(prices.path(key).path("amount").asDouble(), prices.path(key).path("currency").asText())
        val summary = review.requireView().findViewById<TextView>(R.id.priceSummary)!!
        waitFor { summary.text.toString().takeIf { it.startsWith(format("total")) } }

        (summary.text as android.text.Spanned).getSpans(0, summary.text.length, android.text.style.ClickableSpan::class.java).single().onClick(summary)
        val dialog = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val texts = waitFor { laidOutVisible(dialog.window!!.decorView).texts().takeIf { format("goods") in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Price breakdown", "Total", format("goods"), "Delivery", format("delivery"), format("total"))))
        // the total stands in its value column, not over the total's label
        assertEquals(format("total"), dialog.findViewById<TextView>(R.id.finalPriceValue)!!.text.toString())
    }

    /**
     * Job 55, agreements: the review shows the shop's agreements (the news consent under its title
     * on top; the terms of sale, marked as required, a note and an announcement at the bottom). The order button
     * refuses the order while the required terms are unchecked: they are marked and nothing reaches
     * the shop. Once the terms are checked, the same button places the order (the bank's page opens).
     */
    @Test
    fun refusesTheOrderUntilTheTermsAreAgreed() {
        prepareOrder("account_to_account")
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderReview, plain = listOf(R.id.orderSuccess))
        val review = host.childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        val root = review.requireView()
        val terms = "I agree to the terms of sale " + review.getString(R.string.order_agreement_required)
        val texts = waitFor { laidOutVisible(root).texts().takeIf { terms in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("News and offers", "Newsletter", "Send me news and offers by e-mail",
            terms, "We process your data as our privacy policy says.", "Handover", "Someone must take the order over at the door.")))
        // the news consent on top, the order's terms below it
        assertTrue(texts.toString(), texts.indexOf("Newsletter") < texts.indexOf(terms))
        val error = review.requireContext().getColor(R.color.colorError)
        fun colourOf(start: String) = (laidOutVisible(root).first { it.id == R.id.agreementCheckboxText && (it as TextView).text.startsWith(start) } as TextView).currentTextColor
        assertNotEquals(error, colourOf("I agree to the terms"))

        root.findViewById<View>(R.id.submitButton)!!.performClick()
        // two seconds for a submit to reach the shop, were it sent
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(R.id.orderReview, host.navController.currentDestination?.id)
        assertEquals(0, upcomingOrders())
        assertEquals(listOf("terms"), review.viewModel.agreementsSubject.value!!.filter { it.isUncheckedMandatory }.map { it.id })
        // the refused terms are marked in the error colour, the optional newsletter is not
        assertEquals(error, waitFor { colourOf("I agree to the terms").takeIf { it == error } })
        assertNotEquals(error, colourOf("Newsletter"))

        agreeToTheTerms(review)
        root.findViewById<View>(R.id.submitButton)!!.performClick()
        awaitDestination(host.navController, R.id.directPaymentWebView)
        assertEquals(1, upcomingOrders())
    }

    /** The customer's upcoming orders at the stand-in (read with [held], the token the app holds). */
    private fun upcomingOrders(held: String = token) = OkHttpClient().newCall(
        Request.Builder().url(stub.url() + "api/v1/orders/upcoming").header("X-Api-Authorization", "token $held").build()
    ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }.let { if (it.isArray) it.size() else it.path("orders").size() }

    /** Checks the review's required terms of sale, once their row shows. */
    private fun agreeToTheTerms(review: OrderReviewFragment) {
        val text = waitFor { laidOutVisible(review.requireView()).firstOrNull { it.id == R.id.agreementCheckboxText && (it as TextView).text.startsWith("I agree to the terms") } }
        (text.parent as View).findViewById<View>(R.id.agreementCheckbox)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the review through its graph, waits for [id]'s step to show [text], and opens its edit. */
    private fun editSection(id: Int, text: String): View {
        signIn()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val review = hostGraph(R.id.orderReview).childFragmentManager.primaryNavigationFragment as OrderReviewFragment
        val section = review.requireView().findViewById<View>(id)!!
        waitFor { laidOutVisible(section).texts().takeIf { text in it } }
        section.findViewById<View>(R.id.orderSectionHeaderEdit)!!.performClick()
        return section
    }

    /** An order to an address, with its review's courier step opened for editing and its three tips shown. */
    private fun editCourierStepToAnAddress(): Pair<View, List<View>> {
        prepareOrder("adyen_gateway")
        setAnAddress()
        val section = editSection(R.id.courierInfoSection, "Tip for the courier")
        return section to waitFor { laidOutVisible(section).filter { it.id == R.id.tipTitle && it.parent is cz.ixlatia.app.ui.components.CheckableConstraintLayout }.takeIf { it.size == 3 } }
    }

    /** The host's screen, once it is an [F]. */
    private inline fun <reified F : Fragment> NavHostFragment.screen(): F = waitFor { childFragmentManager.primaryNavigationFragment as? F }

    /** Lets the main looper's clock run until the view [find] gives is shown (or ten seconds pass), and gives it. */
    private fun awaitShown(find: () -> View): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (find().visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return find()
    }

    private fun awaitDestination(nav: androidx.navigation.NavController, id: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (nav.currentDestination?.id != id && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(nav.context.resources.getResourceName(id), id, nav.currentDestination?.id)
    }
}
