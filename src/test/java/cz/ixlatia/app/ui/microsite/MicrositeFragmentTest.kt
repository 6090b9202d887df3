package cz.ixlatia.app.ui.microsite

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.cart.CartRepository
import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.MicrositeApi
import cz.ixlatia.api.MicrositeService
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.framework.usecases.cart.CartItemApi
import cz.ixlatia.framework.usecases.product.ProductDataSource
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import cz.ixlatia.app.MicrositeViewModelDefinition
import cz.ixlatia.app.vm.microsite.MicrositeViewModel
import cz.ixlatia.framework.CartUseCaseDefinition2
import cz.ixlatia.framework.ProductDetailUseCaseDefinition
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.cart.CartRepositoryAdapter
import cz.ixlatia.framework.usecases.cart.CartService
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import testing.texts

/**
 * A microsite, opened at its root-graph destination with its name, shows the title and the
 * widgets the backend stand-in gives for it, through the app's Koin definitions. The build has
 * no ProductDataSource, UserRepository, CartItemApi or app.cart.CartRepository yet
 * (ProductFlowUseCase and the cart use case take them): here their streams stay silent, so
 * product tiles stay empty and the cart sends no message.
 */
@RunWith(RobolectricTestRunner::class)
class MicrositeFragmentTest {

    private val stub = BackendStub.start(0)
    private val retrofit = appRetrofit(stub, register(stub, "microsite@example.com"))

    private val modules = module {
        single<MicrositeService> { MicrositeService(retrofit.create(MicrositeApi::class.java)) }
        single<ProductDataSource> { silentProxy(ProductDataSource::class.java) }
        single<UserRepository> { silentProxy(UserRepository::class.java) }
        single<CartItemApi> { silentProxy(CartItemApi::class.java) }
        single<CartRepository> { silentProxy(CartRepository::class.java) }
        // What primary can't define until those four have implementations in the build.
        factory<ProductFlowUseCase>(definition = ProductDetailUseCaseDefinition())
        factory<CartManagementCoroutinesUseCase>(definition = CartUseCaseDefinition2())
        factory<CartService> { CartRepositoryAdapter(get()) }
        viewModel<MicrositeViewModel> { params -> MicrositeViewModelDefinition(this, params) }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun showsTheMicrositesTitleAndHeading() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FragmentContainerView(activity).apply { id = R.id.mainNavigationFragment }
        activity.setContentView(container)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root_nav).apply { setStartDestination(R.id.microsite) }
        host.navController.setGraph(graph, bundleOf("micrositeName" to "milk"))
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.childFragmentManager.primaryNavigationFragment as MicrositeFragment
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while ("milk" !in texts && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            texts = texts(fragment.requireView().findViewById<View>(R.id.widgets)!!)
        }
        // The heading widget carries the microsite's name, and the toolbar its title as the remote
        // source maps it (capitalized).
        assertTrue(texts.toString(), "milk" in texts)
        val toolbar = fragment.requireView().findViewById<View>(R.id.toolbar) as MaterialToolbar
        assertEquals("Milk", toolbar.title)
    }

    /** An implementation whose streams never emit; any other call fails the test. */
    private fun <T> silentProxy(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
        when (method.returnType) {
            Flow::class.java -> emptyFlow<Any>()
            Flowable::class.java -> Flowable.never<Any>()
            else -> error("not expected here: ${method.name}")
        }
    })
}
