package cz.ixlatia.app.ui.quantity

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.call
import backend.register
import com.sezamo.app.R
import cz.ixlatia.app.auth.AuthManager
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import testing.hostGraph

/**
 * The quantity sheet, opened at its root-graph destination with the arguments of a shopping list's
 * quantity link, on the app's own Koin (its view model and the lists' API) for a signed-in customer
 * at the backend stand-in: picking 4 sets that amount in the list and leaves the cart alone. (From
 * the product detail, the sheet sets the cart: ProductDetailFragmentTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ProductQuantityBottomSheetDialogTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun pickingAQuantityForAListSetsThatAmountInTheList() { // job 116
        val stub = backend.stub
        val token = register(stub, "ulla@example.com")
        GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))
        val listId = call(stub, token, "POST", "shopping-lists", """{"name":"Soup","productId":1001}""").path("id").asLong()
        val host = hostGraph(R.id.productQuantity, bundleOf("productId" to "1001", "shoppingListId" to "$listId", "cartAmount" to "1", "available" to "5"))
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ProductQuantityBottomSheetDialog>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(3).performClick()

        val amount = { call(stub, token, "GET", "shopping-lists/id/$listId").path("products")[0].path("amount").asInt() }
        val deadline = System.currentTimeMillis() + 5_000
        while (amount() != 4 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(4, amount())
        assertEquals(0, call(stub, token, "GET", "cart").path("items").size())
    }
}
