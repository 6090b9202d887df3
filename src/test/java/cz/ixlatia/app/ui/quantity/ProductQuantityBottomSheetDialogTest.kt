package cz.ixlatia.app.ui.quantity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartRepository
import backend.BackendStub
import backend.appRetrofit
import backend.call
import backend.register
import cz.ixlatia.api.shoppinglists.ShoppingListApi
import cz.ixlatia.api.shoppinglists.ShoppingListsApiService
import com.sezamo.app.R
import cz.ixlatia.app.ProductSelectorViewModelFactory
import cz.ixlatia.app.vm.product.selector.ProductQuantityViewModel
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.framework.CartUseCaseDefinition2
import cz.ixlatia.framework.usecases.cart.CartItemApi
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import testing.hostGraph

/**
 * The quantity sheet, opened at its root-graph destination with the arguments of a quantity link
 * (product 7 at price 70, 2 in the cart, 5 available), lists 1 to 5 with the cart's 2 marked, and
 * picking 4 adds the difference of 2 pieces to the cart at that price. The build has no
 * app.cart.CartRepository or CartItemApi yet: here the cart records what it is asked.
 */
@RunWith(RobolectricTestRunner::class)
class ProductQuantityBottomSheetDialogTest {

    private val cartCalls = CopyOnWriteArrayList<String>()

    private val modules = module {
        single<CartRepository> { recording(CartRepository::class.java) }
        single<CartItemApi> { recording(CartItemApi::class.java) }
        factory<CartManagementCoroutinesUseCase>(definition = CartUseCaseDefinition2())
        viewModel<ProductQuantityViewModel>(definition = ProductSelectorViewModelFactory())
    }

    @After
    fun stop() = unloadKoinModules(modules)

    @Test
    fun pickingAQuantityAddsTheDifferenceToTheCart() {
        loadKoinModules(modules)
        val host = hostGraph(R.id.productQuantity, bundleOf("productId" to "7", "saleId" to "70", "cartAmount" to "2", "available" to "5"))

        val sheet = host.childFragmentManager.fragments.filterIsInstance<ProductQuantityBottomSheetDialog>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("1", "2", "3", "4", "5"), rows.map { it.findViewById<TextView>(R.id.quantityText)!!.text.toString() })
        assertEquals(listOf(false, true, false, false, false), rows.map { it.findViewById<View>(R.id.selectedIcon)!!.visibility == View.VISIBLE })

        rows[3].performClick()
        val deadline = System.currentTimeMillis() + 5_000
        while (cartCalls.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("addItem(7, 2, 70, ${CartSource.Unknown})", cartCalls.first())
    }

    @Test
    fun pickingAQuantityForAListSetsThatAmountInTheList() { // job 116
        val stub = BackendStub.start(0)
        try {
            val token = register(stub, "ulla@example.com")
            val retrofit = appRetrofit(stub, token)
            val listId = call(stub, token, "POST", "shopping-lists", """{"name":"Soup","productId":1001}""").path("id").asLong()
            val lists = module { single<ShoppingListsApiService> { ShoppingListsApiService(retrofit.create(ShoppingListApi::class.java)) } }
            loadKoinModules(listOf(modules, lists))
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
            assertEquals(emptyList<String>(), cartCalls.toList())
            unloadKoinModules(lists)
        } finally {
            stub.stop()
            System.clearProperty("sezamo.api.url")
        }
    }

    /** Records each call with its arguments (a suspend call's continuation left out). */
    private fun <T> recording(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args ->
        val shown = args.orEmpty().filter { it !is kotlin.coroutines.Continuation<*> }
        cartCalls += "${method.name}(${shown.joinToString()})"
        if (method.returnType == Void.TYPE) null else Unit
    })
}
