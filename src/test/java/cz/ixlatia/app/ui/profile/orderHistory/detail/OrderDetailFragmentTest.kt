package cz.ixlatia.app.ui.profile.orderHistory.detail

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.order.OrderApi
import cz.ixlatia.api.order.OrderService
import cz.ixlatia.ds.compose.core.TestComposeHost
import json.AppObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The order detail screen, hosted by its fragment with the view model from the app's Koin
 * definitions, against the backend stand-in: an order placed at a pickup point shows its number,
 * its products with their count and price, and where it goes.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailFragmentTest {

    private val stub = BackendStub.start(0)
    private val token = register(stub, "ann@example.com")
    private val retrofit = appRetrofit(stub, token)
    private val modules = module {
        single<OrderService> { OrderService(retrofit.create(OrderApi::class.java)) }
    }

    @get:Rule
    val compose = TestComposeHost()

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /** Calls the stand-in as the customer and returns the answer's JSON. */
    private fun call(method: String, path: String, body: String) =
        OkHttpClient().newCall(
            Request.Builder().url(stub.url() + "api/v1/" + path).header("X-Api-Authorization", "token $token")
                .method(method, body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun showsThePlacedOrder() {
        // Ten bananas to the pickup point, tomorrow at 18:00, paid in cash.
        call("PATCH", "cart", """{"items":[{"productId":1001,"amount":10,"actionType":"add"}]}""")
        call("POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        call("POST", "order-review/contacts", """{"name":"Ann","email":"ann@example.com","phone":"+40700000000"}""")
        call("POST", "order-review/timeslot", """{"slotId":218}""")
        call("POST", "order-review/payment", """{"selectedPaymentMethod":"cash"}""")
        val orderId = call("POST", "order-review", "{}").path("success").path("orderId").asLong()
        assertTrue(orderId > 0)

        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(container)
        Navigation.setViewNavController(container, NavHostController(activity))
        val fragment = OrderDetailFragment().apply { arguments = bundleOf("orderId" to orderId) }
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        val root = (fragment.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline && "Bananas" !in texts) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measureAndLayoutForTest()
            texts = texts(root)
        }
        assertTrue(texts.toString(), "Order $orderId" in texts)
        assertTrue(texts.toString(), "Bananas" in texts)
        assertTrue(texts.toString(), "Pickup point Unirii" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("10 × ") && "6.49" in it })
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(root: ViewRootForTest): List<String> {
        val into = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return into
    }
}
