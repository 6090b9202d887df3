package cz.ixlatia.app.ui.search.fragment

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.filter.FilterCountSource
import backend.BackendRule
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import com.google.android.material.tabs.TabLayout
import com.sezamo.app.R
import cz.ixlatia.app.FilterPanelViewModelDefinition
import cz.ixlatia.app.FilterViewModelDefinition
import cz.ixlatia.app.GlobalSearchUseCaseDefinition
import cz.ixlatia.app.SearchLandingViewModelDefinition
import cz.ixlatia.app.SearchRepositoryFactory
import cz.ixlatia.app.SearchViewModelDefinition
import cz.ixlatia.app.SearchViewModelFactory
import cz.ixlatia.app.vm.filter.PharmacySearchFilter
import cz.ixlatia.app.vm.filter.ProductSearchFilter
import cz.ixlatia.app.vm.search.SearchLandingTabViewModel
import cz.ixlatia.app.vm.search.SearchProductTabViewModel
import cz.ixlatia.app.vm.search.SearchViewModel
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.search.SearchRepository
import cz.ixlatia.domain.source.SearchRecommendedProductsRemoteSource
import cz.ixlatia.framework.ProductListUseCaseDefinition
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.search.CompanyCategoryProvider
import cz.ixlatia.framework.usecases.search.RecommendedSearchProvider
import cz.ixlatia.framework.usecases.search.SearchUseCases
import cz.ixlatia.storage.room.RoomStorage
import io.reactivex.Flowable
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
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
import storage2.SearchDatabase
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * Job 35: on the search screen, as the content graph opens it, a phrase typed and sent with the
 * keyboard's search key is searched at the backend stand-in; the screen then shows a product tab and
 * a category tab titled with their hit counts. The app's Koin has the search API and
 * the category tab; what the build can't yet provide is defined here: the search use case over
 * SearchRepositoryImpl with an in-memory history database, and the product, landing and filter
 * view models with doubles for the company, recommendation, next-best-products and filter-count
 * sources (no class implements those yet), which answer nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private val modules = module {
        single<SearchDatabase> {
            Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RoomStorage::class.java)
                .allowMainThreadQueries().build()
        }
        single<SearchRecommendedProductsRemoteSource> { silent(SearchRecommendedProductsRemoteSource::class.java) }
        single<SearchRepository> { SearchRepositoryFactory()(this, it) as SearchRepository }
        factory<SearchUseCases> { GlobalSearchUseCaseDefinition()(this, it) as SearchUseCases }
        factory<ProductDetailUseCase>(definition = ProductListUseCaseDefinition())
        single<CompanyCategoryProvider> { silent(CompanyCategoryProvider::class.java) }
        single<RecommendedSearchProvider> { silent(RecommendedSearchProvider::class.java) }
        single<FilterCountSource> { silent(FilterCountSource::class.java) }
        viewModel<SearchViewModel>(definition = SearchViewModelDefinition())
        viewModel<SearchProductTabViewModel> { params -> SearchViewModelFactory(this, params) }
        viewModel<SearchLandingTabViewModel>(definition = SearchLandingViewModelDefinition)
        viewModel<ProductSearchFilter>(definition = FilterPanelViewModelDefinition())
        viewModel<PharmacySearchFilter>(definition = FilterViewModelDefinition())
    }

    @After
    fun stop() = unloadKoinModules(modules)

    @Test
    fun aTypedPhraseShowsTheProductAndCategoryTabsWithTheirHits() {
        // What the launcher's view model does at the start: load the API config.
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        loadKoinModules(modules)
        // The cart as the server holds it, with its store: a search runs only once the store is known.
        val retrofit = appRetrofit(backend.stub, register(backend.stub, "searcher@example.com"))
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(retrofit.create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FragmentContainerView(activity).apply { id = R.id.mainNavigationFragment }
        activity.setContentView(container)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.content_navigation_nav_graph).apply { setStartDestination(R.id.search) }
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as SearchFragment

        val input = fragment.binding!!.searchInput
        input.setText("apples")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.searchTabs)!!
        val expected = listOf("Products (2)", "Categories (1)")
        var titles = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        while (titles != expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // The typed query is debounced on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        }

        // The answer's product and category collections, each titled with its hit count.
        assertEquals(expected, titles)
        assertEquals(View.VISIBLE, tabs.visibility)
    }

    /** An implementation whose streams never emit. */
    private fun <T> silent(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
        if (method.returnType == Observable::class.java) Observable.never<Any>() else Flowable.never<Any>()
    })
}
