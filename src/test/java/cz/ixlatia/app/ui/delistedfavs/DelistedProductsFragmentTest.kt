package cz.ixlatia.app.ui.delistedfavs

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.abtest.AbTestApi
import cz.ixlatia.api.abtest.AbTestService
import cz.ixlatia.api.favorite.FavoriteApi
import cz.ixlatia.api.favorite.FavoriteApiService
import cz.ixlatia.app.DelistedFavoritesFactory
import cz.ixlatia.app.DelistedFavoritesViewModelFactory
import cz.ixlatia.app.FavoriteRepositoryDefinition2
import cz.ixlatia.app.FavoriteSourceDefinition2
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.repository.FavoriteRepository
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.domain.source.FavoriteRemoteSource
import cz.ixlatia.domain.source.FavoriteSource
import cz.ixlatia.ds.compose.core.TestComposeHost
import cz.ixlatia.framework.repositories.abtest.DiscountedPriceAbTestRepository
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import testing.hostGraph
import testing.texts

/**
 * The delisted favourites screen, opened at its root-graph destination, lists the customer's
 * favourites that the shop no longer sells (from the backend stand-in), and the remove button of
 * a row toggles that product's favourite. The app has no ProductRepository yet, so the toggle
 * lands in a recording one.
 */
@RunWith(RobolectricTestRunner::class)
class DelistedProductsFragmentTest {

    @get:Rule
    val compose = TestComposeHost()

    private val stub = BackendStub.start(0)
    private val toggled = mutableListOf<Long>()

    private val productRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductRepository::class.java)) { _, method, args ->
        check(method.name == "toggleFavoriteProduct") { method.name }
        toggled += args[0] as Long
        Observable.just(Response.Success(false))
    } as ProductRepository

    private val modules = module {
        val token = register(stub, "delisted@example.com")
        listOf(1001L, 1003L).forEach { id ->
            OkHttpClient().newCall(
                Request.Builder().url(stub.url() + "api/v1/user/favourites").header("X-Api-Authorization", "token $token")
                    .post("""{"product":{"id":$id}}""".toRequestBody("application/json".toMediaType())).build()
            ).execute().close()
        }
        val retrofit = appRetrofit(stub, token)
        single { FavoriteApiService(retrofit.create(FavoriteApi::class.java)) }
        single<FavoriteRemoteSource>(definition = FavoriteSourceDefinition2())
        single<FavoriteSource> { object : FavoriteSource { override fun isFavorite(productId: Long) = Flowable.just(true) } }
        single<FavoriteRepository>(definition = FavoriteRepositoryDefinition2())
        single<DelistedFavsDependencies>(definition = DelistedFavoritesFactory())
        single {
            ProductDetailUseCase(
                productRepository,
                AbTestPricingUseCase(DiscountedPriceAbTestRepository(AbTestService(retrofit.create(AbTestApi::class.java))), get()),
                get(),
            )
        }
        viewModel { DelistedFavoritesViewModelFactory()(this, it) as DelistedProductsViewModel }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun listsDelistedFavouritesAndRemovesOne() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.delistedProducts)

        val fragment = host.childFragmentManager.primaryNavigationFragment as DelistedProductsFragment
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        var texts = emptyList<String>()
        repeat(50) {
            if ("Green apples" !in texts) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                root.measureAndLayoutForTest()
                texts = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            }
        }
        // Only the favourite that is out of stock (1003) is listed, with the screen's title.
        assertTrue(texts.toString(), "Green apples" in texts)
        assertTrue(texts.toString(), "No longer sold" in texts)
        assertFalse(texts.toString(), "Bananas" in texts)

        // The row's icon-only button (its icon has an empty description) removes the product;
        // the top bar's buttons are described ("Back", "Remove").
        val remove = clickables(root.semanticsOwner.unmergedRootSemanticsNode).single { button ->
            texts(button).isEmpty() && button.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
        }
        remove.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(1003L), toggled)
    }



    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }
}
