/*
 * Each test builds one ProductView on a Material Components theme, binds a ProductViewData from
 * the product() builder and then reads the child views through the view's binding. The listener
 * set in setUp records only openDetail calls into added, so a click on the add button can be
 * checked by the ProductAddData it produces. Every other callback is a no-op. The builder fixes
 * the product's id at 7 and its normal price id at 70, and tests vary only stock, cart amount,
 * unavailability reason, current price and price type.
 */
package cz.ixlatia.ds.components.product

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.sezamo.app.R
import cz.ixlatia.domain.model.others.UiMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.data.ProductCartState
import product.data.PriceExtendedVO
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductPriceVO
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import product.data.ProductStockVO
import product.data.ProductViewData
import tracking2.MonetizationInfo

/** The product tile (homepage, search, category and lists): it shows the product it is bound to and sends its cart actions. */
@RunWith(RobolectricTestRunner::class)
class ProductViewTest {

    /**
     * Receives every ProductAddData passed to openDetail. The first test expects exactly one entry
     * after a single click.
     */
    private val added = ArrayList<ProductAddData>()
    private lateinit var view: ProductView

    @Before
    fun setUp() {
        // The view is inflated with no attribute set, inside a theme wrapper so its Material
        // widgets can resolve their theme attributes.
        view = ProductView(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
            null,
        )
        // Only openDetail records anything. The add-to-cart click tested below arrives through
        // openDetail and not through updateQuantity.
        view.productViewClickListener = object : ProductListener {
            override fun onItemSelected(quantityData: ProductQuantityData) = Unit
            override fun onSectionRefresh() = Unit
            override fun openDetail(productAddData: ProductAddData) { added.add(productAddData) }
            override fun updateQuantity(productId: Long, monetizationInfo: MonetizationInfo, isClickOnPlusMinus: Boolean) = Unit
            override fun showMessage(message: String) = Unit
            override fun showDialog(productAddData: ProductClickData) = Unit
            override fun openSheet(productRemoveData: ProductRemoveData) = Unit
            override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo) = Unit
            override fun onProductRemoved(productId: Long) = Unit
        }
    }

    @Test
    fun showsTheBoundProductAndAddsOnePieceToTheCart() {
        val product = product(inStock = true, cartAmount = 2)
        // The third and fourth arguments come back in the add data: 3 as monetizationInfo.position
        // and 44 as subCatId.
        view.bind(product, product.cartState, 3, 44L)

        assertEquals("Rye bread", view.binding.prodItemName.text.toString())
        assertEquals(View.VISIBLE, view.binding.productSizeTag.root.visibility)
        assertEquals("500 g", view.binding.productSizeTag.root.text.toString())
        assertEquals(View.GONE, view.binding.productInfoTag.root.visibility)
        val price = view.binding.prodItemPriceContainer.prodItemPricePrimaryRight.text.toString()
        // Checks for the digits of 29.9 rather than an exact string, so the decimal separator and
        // currency format don't affect the test.
        assertTrue(price, price.contains("29") && price.contains("90"))

        // In the cart: the add/remove buttons with the cart's piece count.
        val buttons = view.binding.prodItemButtonContainer
        // With cartAmount 2 the button container shows the stepper, and its piece count is the
        // cart state's amount.
        assertEquals("2", buttons.findViewById<TextView>(R.id.pieceCount)!!.text.toString())
        buttons.findViewById<View>(R.id.prodAddToCart)!!.performClick()

        // single() fails on zero or several entries. One click yields one add of count 1, with
        // productId 7 and priceId 70 taken from the builder's cart state and price.
        val add = added.single()
        assertEquals(7L, add.productId)
        assertEquals(70L, add.priceId)
        assertEquals(1, add.count)
        assertEquals(44L, add.subCatId)
        assertEquals(3, add.monetizationInfo?.position)
    }

    @Test
    fun anOutOfStockProductShowsWhyAndOffersSimilarProducts() {
        val product = product(inStock = false, cartAmount = 0, unavailability = "Back on Monday")
        // Out of stock with nothing in the cart: the info tag carries the unavailability text and
        // the container offers prodSimilar instead of prodAddToCart.
        view.bind(product, product.cartState, 0, null)

        assertEquals(View.VISIBLE, view.binding.productInfoTag.root.visibility)
        assertEquals("Back on Monday", view.binding.productInfoTag.root.text.toString())
        val buttons = view.binding.prodItemButtonContainer
        assertNotNull(buttons.findViewById<Button>(R.id.prodSimilar))
        assertNull(buttons.findViewById<View>(R.id.prodAddToCart))
    }

    @Test
    fun aBlankUnavailabilityReasonFallsBackToTheDefaultMessage() {
        // A whitespace-only reason is treated like a missing one, so the tag falls back to the
        // app's string resource.
        val product = product(inStock = false, cartAmount = 0, unavailability = " ")
        view.bind(product, product.cartState, 0, null)

        assertEquals(
            view.context.getString(R.string.message_product_not_available),
            view.binding.productInfoTag.root.text.toString(),
        )
    }

    @Test
    fun aMultipackSaleShowsTheNormalPriceUntilTheCartHoldsThePack() {
        // A sale price of 25.0 with its own price id 71 and type 7, used as the current price
        // while the normal price stays 29.9.
        val sale = ProductPriceVO(71L, 7, PriceExtendedVO(25.0, 50.0, "CZK"), emptyList(), null, true, 3, false)
        val below = product(inStock = true, cartAmount = 2, current = sale, priceType = 7)
        // With 2 in the cart the right price still shows the normal 29.90, and the left price slot
        // is INVISIBLE, keeping its layout space.
        view.bind(below, below.cartState, 0, null)
        val priceView = view.binding.prodItemPriceContainer.prodItemPricePrimaryRight
        assertTrue(priceView.text.toString(), priceView.text.contains("29"))
        assertEquals(View.INVISIBLE, view.binding.prodItemPriceContainer.prodItemPricePrimaryLeft.visibility)

        val reached = product(inStock = true, cartAmount = 3, current = sale, priceType = 7)
        // The same view is bound again with 3 in the cart. The same priceView instance now shows
        // 25 and the left slot becomes visible, so rebinding updates the views in place.
        view.bind(reached, reached.cartState, 0, null)
        assertTrue(priceView.text.toString(), priceView.text.contains("25"))
        assertEquals(View.VISIBLE, view.binding.prodItemPriceContainer.prodItemPricePrimaryLeft.visibility)
    }

    /**
     * Builds a fixed product "Rye bread" (id 7, "500 g", category 44). When current is null the
     * current price is the normal one with price type 1, and the cart state always points at price
     * 70.
     */
    private fun product(
        inStock: Boolean,
        cartAmount: Int,
        unavailability: String? = null,
        current: ProductPriceVO? = null,
        priceType: Int = 1,
    ): ProductViewData {
        // The normal price: id 70, type 1, 29.9 CZK.
        val normal = ProductPriceVO(70L, 1, PriceExtendedVO(29.9, 59.8, "CZK"), emptyList(), null, true, 0, false)
        return ProductViewData(
            id = 7L, name = "Rye bread", priceUnit = "kg", mainCategoryId = 44L,
            currentPriceExtended = current ?: normal, normalPriceExtended = normal,
            currentStock = ProductStockVO(70L, 20, false, null, 10), availableAmount = 10,
            isAvailable = true, favorite = false, premiumOnly = false, image = null, badges = emptyList(),
            textualAmount = "500 g", variableWeight = false, unavailabilityReason = unavailability,
            deliveryRestriction = null, hasLastMinute = false, currentLastMinute = false, currentPriceId = 70L,
            currentPriceType = priceType, saleType = 0, isUserPremium = false, premiumEnabled = false,
            premiumPromotionEnabled = false, impressionId = null, tooltips = emptyList(), isPreOrderEnabled = false,
            expectedReplenishment = null, isInStock = inStock, countryOriginFlag = null,
            cartState = ProductCartState(7L, 70L, cartAmount), canAddToCart = true, bundleDescription = null,
            topMessage = UiMessage(), isInShoppingList = false, watchDogActive = false, isProductStory = false,
            productStory = null,
        )
    }
}
