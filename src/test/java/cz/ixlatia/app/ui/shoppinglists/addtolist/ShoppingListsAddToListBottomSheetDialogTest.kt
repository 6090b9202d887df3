package cz.ixlatia.app.ui.shoppinglists.addtolist

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import backend.call
import com.sezamo.app.R
import cz.ixlatia.app.ui.product.ToShoppingListsAddToListDialogAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedIn
import testing.waitFor

/**
 * Adding a product to shopping lists (job 111): the product detail's add-to-list sheet, with its view
 * model from the app's Koin, ticks the customer's lists that hold the product, and a tap on another
 * list puts the product into it at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShoppingListsAddToListBottomSheetDialogTest {

    private val stub = BackendStub.start(0)
    private val token by lazy { signedIn(stub, "otto@example.com", 111) }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun theListsHoldingTheProductAreTickedAndATapAddsItToAnother() {
        val picnic = call(stub, token, "POST", "shopping-lists", """{"name":"Picnic"}""").path("id").asLong()
        val party = call(stub, token, "POST", "shopping-lists", """{"name":"Party"}""").path("id").asLong()
        call(stub, token, "PUT", "shopping-lists/id/$picnic/product/1001")
        // The product detail under the sheet stands as a plain fragment.
        val host = hostGraph(R.id.productDetail, plain = listOf(R.id.productDetail))
        host.navController.navigate(ToShoppingListsAddToListDialogAction(1001L))

        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<ShoppingListsAddToListBottomSheetDialog>().firstOrNull { it.dialog?.isShowing == true } }
        val rows = sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { row(rows, "Picnic")?.takeIf { it.findViewById<CheckBox>(R.id.checkbox)!!.isChecked } }
        assertFalse(row(rows, "Party")!!.findViewById<CheckBox>(R.id.checkbox)!!.isChecked)

        row(rows, "Party")!!.performClick()
        waitFor { row(rows, "Party")?.takeIf { it.findViewById<CheckBox>(R.id.checkbox)!!.isChecked && it.findViewById<View>(R.id.progress)!!.visibility != View.VISIBLE } }
        assertTrue(call(stub, token, "GET", "shopping-lists/id/$party").path("products").any { it.path("productId").asLong() == 1001L })
    }

    /** The row of the list named [name], once the sheet has laid it out. */
    private fun row(rows: RecyclerView, name: String): View? {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txtShoppingListName)!!.text == name }
    }
}
