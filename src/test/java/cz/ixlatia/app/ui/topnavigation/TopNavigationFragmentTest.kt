package cz.ixlatia.app.ui.topnavigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.CartApi
import cz.ixlatia.api.CartReviewApi
import cz.ixlatia.api.CartService
import cz.ixlatia.api.CategoryApi
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.MobileApi
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.user.cart.storage.CartStorageImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * The categories landing, hosted by its fragment with the ViewModel and repository from the app's
 * Koin definitions, against the backend stand-in: once the cart knows its store, every top
 * category's section lists its subcategories.
 */
@RunWith(RobolectricTestRunner::class)
class TopNavigationFragmentTest {

    private val stub = BackendStub.start(0)
    private val retrofit = appRetrofit(stub, register(stub, "tom@example.com"))
    private val cart = CartManagerImpl(RuntimeEnvironment.getApplication(), CartStorageImpl(),
        CartService(retrofit.create(CartApi::class.java)), CategoryApi(retrofit.create(CartReviewApi::class.java)))
    private val modules = module {
        single<IxlatiaService> { IxlatiaService(retrofit.create(MobileApi::class.java)) }
        single<CartManager> { cart }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun sectionsListTheSubcategoriesOfEveryTopCategory() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // The guest's cart as the server holds it, with its store.
        cart.setCart(toCartV2(retrofit.create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))

        val fragment = hostGraph(R.id.topNavigation, graphId = R.navigation.content_navigation_nav_graph).childFragmentManager.primaryNavigationFragment as TopNavigationFragment

        val deadline = System.currentTimeMillis() + 10_000
        var names = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            names = names(fragment.requireView())
            if (names.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("Fruit", "Vegetables", "Milk", "Cheese"), names)
        assertFalse(fragment.requireView().findViewById<View>(R.id.noConnectionOverlay)!!.visibility == View.VISIBLE)
    }

    private fun names(view: View): List<String> = when {
        view.id == R.id.name && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { names(view.getChildAt(it)) }
        else -> emptyList()
    }
}
