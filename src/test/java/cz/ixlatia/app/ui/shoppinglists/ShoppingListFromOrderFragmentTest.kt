package cz.ixlatia.app.ui.shoppinglists

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.checkout.model.User2
import backend.BackendStub
import backend.call
import backend.placeOrder
import backend.register
import com.sezamo.app.R
import cz.ixlatia.app.auth.AuthTokenStorage
import cz.ixlatia.app.ui.SuccessBottomSheet
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListCreateFromOrderBottomSheetDialog
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.ProductRepository
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.texts
import testing.waitFor
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Job 110: an order saved as a shopping list. The screen, opened at its destination with a placed
 * order's id, lists the order's items from the backend stand-in; "create" opens the name sheet, which
 * saves the picked items under the typed name and then shows the success sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShoppingListFromOrderFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun theOrdersItemsAreSavedAsANamedList() {
        System.setProperty("sezamo.api.url", stub.url())
        val token = register(stub, "lists@example.com")
        val orderId = placeOrder(stub, token).path("orderId").asLong()
        AuthTokenStorage(ApplicationProvider.getApplicationContext()).saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
        GlobalContext.get().get<UserRepository2>().database.saveUser(User2(id = 110, name = "Test", email = "lists@example.com"))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // the API config, as the splash loads it, and the active bundles, as the homepage fetches them
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        val host = hostGraph(R.id.shoppingListFromOrder, bundleOf("orderId" to orderId))
        val fragment = host.childFragmentManager.primaryNavigationFragment as ShoppingListFromOrderFragment
        waitFor {
            // the product flow starts after a 20 ms delay on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            "Bananas".takeIf { it in texts(fragment.requireView()) }
        }

        fragment.binding!!.btnCreateShoppingList.performClick()
        val sheet = waitFor { fragment.parentFragmentManager.fragments.filterIsInstance<ShoppingListCreateFromOrderBottomSheetDialog>().firstOrNull { it.dialog?.isShowing == true } }
        sheet.dialog!!.findViewById<EditText>(R.id.textInputEditTextName)!!.setText("From my order")
        sheet.dialog!!.findViewById<View>(R.id.btnCreateShoppingListsCreateNew)!!.performClick()

        waitFor { fragment.parentFragmentManager.fragments.filterIsInstance<SuccessBottomSheet>().firstOrNull() }
        val list = call(stub, token, "GET", "shopping-lists/id/" + call(stub, token, "GET", "shopping-lists/preview").single().path("id").asLong())
        assertEquals("From my order", list.path("name").asText())
        assertEquals(1001L, list.path("products")[0].path("productId").asLong())
        assertEquals(10, list.path("products")[0].path("amount").asInt())
    }
}
