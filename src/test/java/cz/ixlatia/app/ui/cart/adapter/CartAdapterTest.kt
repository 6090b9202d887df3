/*
 * Checks the cart adapter as it actually draws, with Robolectric: each test puts the adapter in a
 * RecyclerView inside a resumed activity, submits a list of cart items and reads or taps the rows
 * that result. The listener ignores most callbacks and records only two, the quantities it is
 * asked to set and the samples it is asked to remove. The tests assert on those two lists. The
 * first test lays the list out by hand at a fixed size after running the main looper, while the
 * second polls until the sample's row has a width.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.items.BannerType
import app.cart.items.CartItem
import app.checkout.model.ConflictType
import com.sezamo.app.R
import cz.ixlatia.app.user.cart.CartItem.CartItemReview2
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.product.ProductRoot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.data.ProductQuantityData
import testing.shownViews
import testing.tap
import testing.waitUntil

/**
 * The cart list: a category header over its products, each with its amount and quantity
 * controls; a product in conflict trades the controls for removal and similar products.
 */
@RunWith(RobolectricTestRunner::class)
class CartAdapterTest {

    /**
     * Holds each quantity passed to onQuantityChanged, in call order; JUnit makes a new test
     * instance per method, so each test starts with it empty.
     */
    private val quantities = mutableListOf<Int>()
    /**
     * Holds each sample passed to onSampleRemove, for the sample test to compare against the one
     * it submitted.
     */
    private val removedSamples = mutableListOf<CartItemReview2>()

    /**
     * The adapter's only link back to the screen; taps on a row show up here rather than in any
     * view state.
     */
    private val listener = object : CartAdapter.CartListener {
        override fun onProductTap(item: CartItem.ProductItem) {}
        override fun onSimilarProductsClick(item: CartItem.ProductItem) {}
        override fun onProductRemove(item: CartItem.ProductItem) {}
        override fun onProductKeep(item: CartItem.ProductItem) {}
        override fun onProductQuantityChange(item: CartItem.ProductItem, updateSource: CartSource.Cart) {}
        override fun onRemoveAll() {}
        override fun showMessage(message: String) {}
        override fun onSampleRemove(sample: CartItemReview2) { removedSamples += sample }
        override fun onConflictAction(bannerType: BannerType) {}
        override fun onItemSelected(productQuantityData: ProductQuantityData) {}
        override fun onProductNoteChanged(productRoot: ProductRoot, note: String) {}
        override fun onProductRemoved(productRoot: ProductRoot, cartSource: CartSource) {}
        override fun onQuantityChanged(quantity: Int, cartSource: CartSource, productRoot: ProductRoot) { quantities += quantity }
    }

    /**
     * A product row with the price id and "1 kg" fixed; amount is what is in the cart and
     * available what can be had, so product(7, "Apples", 3, 3) fills the cart up to stock, and a
     * non-null conflict makes it a conflicted row.
     */
    private fun product(id: Long, name: String, amount: Int, available: Int, conflict: ConflictType? = null) =
        CartItem.ProductItem(
            productId = id, priceId = 1, name = name, textualAmount = "1 kg", image = null,
            saleText = null, saleBackground = R.color.colorPrimary, multiPackRemainingAmount = null,
            amountInCart = amount, available = available, conflictType = conflict, conflictMessage = null,
            priceTop = null, price = null, priceMiddle = null, priceBottom = null, silentPromo = false,
        )

    /** The cart's list with its adapter, as an activity's content. */
    private fun shownList(): Pair<RecyclerView, CartAdapter> {
        // setup() takes the activity through create, start and resume, so the list set as its
        // content is attached to a window and can lay out.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The rows are inflated from this MaterialComponents light theme wrapper, not from the
        // activity's own theme.
        val list = RecyclerView(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        list.layoutManager = LinearLayoutManager(activity)
        // Every provider hands back a fresh, empty MutableLiveData, so no upsell or stock value
        // ever reaches a row.
        val adapter = CartAdapter(
            listener,
            UpsellProvider { _, _ -> MutableLiveData() },
            StockProvider { MutableLiveData() },
            StockFlowProvider { _, _ -> MutableLiveData() },
        )
        list.adapter = adapter
        activity.setContentView(list)
        return list to adapter
    }

    @Test
    fun showsProductsUnderTheirCategoryWithQuantityControls() {
        val (list, adapter) = shownList()
        val apples = product(7, "Apples", amount = 3, available = 3)
        val pears = product(8, "Pears", amount = 1, available = 0, conflict = ConflictType.PRODUCT_UNAVAILABLE)
        // The three items become children 0, 1 and 2 in this order, which the lookups by
        // getChildAt below rely on.
        adapter.submitList(listOf(CartItem.CategoryItem("Fruit", -1), apples, pears))
        // Runs the work queued on the main looper, so the submitted items are in place before the
        // list is measured.
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed 1080 × 4000 exact size gives the three rows room to be laid out as children;
        // without measure and layout, getChildAt has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        assertEquals("Fruit", (list.getChildAt(0) as TextView).text.toString())

        val applesRow = list.getChildAt(1)
        assertEquals("Apples\u20021 kg", applesRow.findViewById<TextView>(R.id.productName)!!.text.toString())
        assertEquals("3", applesRow.findViewById<TextView>(R.id.pieceCount)!!.text.toString())
        // All three available pieces are in the cart, so no more can be added.
        assertFalse(applesRow.findViewById<View>(R.id.addPiece)!!.isEnabled)
        // On a row with no conflict, the remove-all control is gone; only the conflicted pears row
        // shows it.
        assertEquals(View.GONE, applesRow.findViewById<View>(R.id.removeAll)!!.visibility)
        // The minus sets one piece less.
        applesRow.findViewById<View>(R.id.removePiece)!!.performClick()
        // The cart holds 3, so one click on minus asks for 2; the list having exactly one entry
        // also shows that one click gave one call.
        assertEquals(listOf(2), quantities)

        val pearsRow = list.getChildAt(2)
        // PRODUCT_UNAVAILABLE hides the piece count even though one pear is in the cart.
        assertEquals(View.GONE, pearsRow.findViewById<View>(R.id.pieceCount)!!.visibility)
        assertTrue(pearsRow.findViewById<View>(R.id.removeAll)!!.visibility == View.VISIBLE)
        assertEquals("Similar products", pearsRow.findViewById<TextView>(R.id.alternativeButton)!!.text.toString())
    }

    /**
     * Jobs 50, 51: a free sample's row, on a phone-sized screen, shows its remove button; a tap on
     * it asks to take that sample out of the cart.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aSamplesRemoveButtonTakesItOut() {
        val (list, adapter) = shownList()
        val sample = CartItemReview2(
            productId = 9, priceId = 1, amount = 1, available = 1, updated = null, categoryId = 1, sale = null,
            name = "Tea sample", textualAmount = "20 g", weightVariations = false, imageUrl = null,
            conflictMessage = null, priceComposition = null, syncResult = 0, syncErrorMessage = null,
        )
        adapter.submitList(listOf(CartItem.SamplesHeaderItem(), CartItem.SampleItem(sample)))
        // Finds the sample's name view once it is laid out; the width check skips views that exist
        // but have not been sized yet.
        val name = { shownViews(list).firstOrNull { it.id == R.id.productName && (it as TextView).text == "Tea sample" && it.width > 0 } }
        waitUntil { name() != null }

        // The remove button is looked up in the name's parent, so it is the one on the sample's
        // row, not on the header.
        tap((name()!!.parent as View).findViewById(R.id.productRemove)!!)

        assertEquals(listOf(sample), removedSamples)
    }
}
