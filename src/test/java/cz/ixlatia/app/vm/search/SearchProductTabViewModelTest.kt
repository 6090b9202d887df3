package cz.ixlatia.app.vm.search

import android.os.Looper
import app.cart.CartRepository
import collection.CollectionType
import com.sezamo.app.R
import cz.ixlatia.app.SearchViewModelFactory
import cz.ixlatia.app.vm.search.vo.FilterSettingsVo
import cz.ixlatia.app.vm.search.vo.SearchCollectionVo
import cz.ixlatia.app.vm.search.vo.SearchCorrectionVo
import cz.ixlatia.app.vm.search.vo.SearchRequestVo
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.framework.CartUseCaseDefinition2
import cz.ixlatia.framework.ProductDetailUseCaseDefinition
import cz.ixlatia.framework.usecases.cart.CartItemApi
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.cart.CartRepositoryAdapter
import cz.ixlatia.framework.usecases.cart.CartService
import cz.ixlatia.framework.usecases.product.ProductDataSource
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.search.CompanyCategoryProvider
import cz.ixlatia.framework.usecases.search.SearchUseCases
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.items.SearchListItem
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * The product tab of a search, built by the app's definition from the tab the search answer gave:
 * its list shows the correction notice, the filter row and the tab's products, and it asks for
 * the next page only while the answer holds more products than it has shown. The search, company,
 * product-source, user and cart sources are doubles (the build has no implementation of several
 * yet): the search double records each page it is asked for and answers nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SearchProductTabViewModelTest {

    private val pages = Collections.synchronizedList(mutableListOf<Pair<Int, Int>>())

    private val modules = module {
        single<ProductDataSource> { silentProxy(ProductDataSource::class.java) }
        single<UserRepository> { silentProxy(UserRepository::class.java) }
        single<CartItemApi> { silentProxy(CartItemApi::class.java) }
        single<CartRepository> { silentProxy(CartRepository::class.java) }
        single<CompanyCategoryProvider> { silentProxy(CompanyCategoryProvider::class.java) }
        single<SearchUseCases> {
            SearchUseCases::class.java.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchUseCases::class.java)) { _, method, args ->
                if (method.name == "searchResults") pages += (args[5] as Int) to (args[6] as Int)
                Flowable.never<Any>()
            })
        }
        factory<ProductFlowUseCase>(definition = ProductDetailUseCaseDefinition())
        factory<CartManagementCoroutinesUseCase>(definition = CartUseCaseDefinition2())
        factory<CartService> { CartRepositoryAdapter(get()) }
        factory { ProductDetailUseCase(get(), get(), get()) }
        factory<SearchProductTabViewModel> { params -> SearchViewModelFactory(this, params) }
    }

    @Before
    fun start() = loadKoinModules(modules)

    @After
    fun stop() = unloadKoinModules(modules)

    @Test
    fun showsTheCorrectionTheFilterRowAndTheTabsProducts() {
        val viewModel = tabViewModel(totalHits = 2, productIds = listOf(11L, 12L))

        val items = awaitItems(viewModel)
        assertEquals(
            listOf(
                SearchListItem.InfoBoxItem(titleStringRes = R.string.search_no_result_message_suggestion, titleArgs = listOf("milk")),
                SearchListItem.FilterItem(hasFilter = true, hasSort = true, selectedSort = Sort.RECOMMENDED, defaultSort = Sort.RECOMMENDED, filterSettings = cz.ixlatia.domain.model.FilterSettings(), hasCategory = true),
                SearchListItem.ProductItem(11L, "imp-11", PromotionType.STANDARD),
                SearchListItem.ProductItem(12L, "imp-12", PromotionType.STANDARD),
            ),
            items
        )
        // Everything the answer holds is shown, so no further page is asked for.
        assertEquals(emptyList<Pair<Int, Int>>(), pages.toList())
    }

    @Test
    fun asksForTheNextPageWhileTheAnswerHoldsMoreProducts() {
        val viewModel = tabViewModel(totalHits = 250, productIds = (1L..90L).toList())

        awaitItems(viewModel)
        val deadline = System.currentTimeMillis() + 10_000
        while (pages.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // 90 of 250 shown: the second page (offset 1) of 90.
        assertEquals(listOf(1 to 90), pages.toList())
    }

    private fun tabViewModel(totalHits: Int, productIds: List<Long>): SearchProductTabViewModel {
        val request = SearchRequestVo(
            query = "mlik",
            isFuzzy = false,
            filterSettingsVo = FilterSettingsVo(),
            selectedSort = Sort.RECOMMENDED,
            searchCorrectionVo = SearchCorrectionVo(query = "milk", message = null, correctionType = 3)
        )
        val collection = SearchCollectionVo.CollectionProductVo(
            offset = 0,
            totalHits = totalHits,
            title = "Products",
            type = CollectionType.PRODUCT,
            isFuzzy = false,
            searchCorrection = request.searchCorrectionVo,
            dataList = productIds.map { SearchCollectionVo.ProductItemVo(it, null, "imp-$it", PromotionType.STANDARD) }
        )
        return GlobalContext.get().get { parametersOf(SearchTabVo.ProductTab(request, collection)) }
    }

    private fun awaitItems(viewModel: SearchProductTabViewModel): List<SearchListItem> {
        var items = emptyList<SearchListItem>()
        viewModel.stateLiveData.observeForever { items = it.data }
        val deadline = System.currentTimeMillis() + 10_000
        while (items.none { it is SearchListItem.ProductItem } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return items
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
