/*
 * Shows one search tab, for products or pharmacies, as a grid RecyclerView backed by a view model
 * that Koin builds from the fragment's parcelable argument. onCreate picks the activity-shared
 * filter view model by search type. onCreateView inflates and keeps the binding. onViewCreated
 * wires decorations, scroll listeners and the adapter, then observes UI state, search requests and
 * sort results coming back through navigation. Because of that order, filterViewModel and binding
 * must be set before onViewCreated runs. The adapter loads products through productLoader and
 * factory, which turn product flows into LiveData that collects in the view model's coroutine
 * context.
 */
package cz.ixlatia.app.ui.search.fragment

import android.os.Bundle
import kotlinx.coroutines.flow.catch
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import com.sezamo.app.R
import cz.ixlatia.app.ui.search.adapter.SearchAdapter
import cz.ixlatia.app.ui.search.adapter.SearchViewHolderFactory
import cz.ixlatia.app.ui.sort.SortSet
import cz.ixlatia.app.ui.sort.SortSetBundler
import cz.ixlatia.app.utils.observeResult
import cz.ixlatia.app.vm.SupportViewModel
import cz.ixlatia.app.vm.favorite.FavoriteLoadingViewModel
import cz.ixlatia.app.vm.filter.FilterKey
import cz.ixlatia.app.vm.filter.PharmacySearchFilter
import cz.ixlatia.app.vm.filter.ProductSearchFilter
import cz.ixlatia.app.vm.filter.base.FilterBaseViewModel
import cz.ixlatia.app.vm.search.RecommendedProductsErrorCollector
import cz.ixlatia.app.vm.search.RecommendedProductsFlow
import cz.ixlatia.app.vm.search.SearchProductTabViewModel
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.observeData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.domain.model.search.SearchType
import app.ui.binding4.SearchTabBinding
import app.recycler.decoration.GridSpacingDecoration
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import product.data.ProductViewData
import app.livedata.ForwardingLiveData
import kotlinx.coroutines.flow.Flow
import product.toProductViewData
import utils.KeyboardHelper

class SearchProductTabFragment : SearchChildFragment(), AbTestPricingVariantSource {

    val viewModel: SearchProductTabViewModel by viewModel {
        // With no arguments an empty Bundle is used, so getParcelable yields null and the view
        // model receives a null parameter instead of the call failing on a null receiver.
        parametersOf((arguments ?: Bundle(0)).getParcelable<Parcelable>("key.search.tab"))
    }

    private val supportViewModel: SupportViewModel by viewModel()

    // Filter view model shared with the activity, chosen by the search type in onCreate
    internal lateinit var filterViewModel: FilterBaseViewModel

    /**
     * Kept as the Lazy itself, so the activity-scoped instance is looked up only when .value is
     * first read, and the same instance is shared by every fragment of the host activity.
     */
    internal val activityViewModel: Lazy<FavoriteLoadingViewModel> = activityViewModel()

    /**
     * Survives recreation: it is written in onSaveInstanceState and read back in onCreateView
     * under STATE_HAS_USER_SCROLLED.
     */
    internal var hasScrolled = false

    /**
     * Lazy is required: property initializers run in declaration order, so an eager adapter would
     * be built while productLoader and factory below are still null.
     */
    val adapter by lazy {
        SearchAdapter(SearchEventHandler(this), productLoader, this, factory)
    }

    // tracking binding to properly release views when detached
    var binding: SearchTabBinding? = null

    /**
     * The keyboard is shown only when the tab becomes visible and the current request reports
     * totalItems of 0 or less. For example, visible with 0 items shows it, but visible with 12
     * items, no request yet, or hidden all hide it.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val results = viewModel.requests.value?.pagingManager
            if (results != null && results.totalItems <= 0) {
                KeyboardHelper.show(requireContext(), this)
                return
            }
        }
        KeyboardHelper.hide(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any search type other than the two listed throws. This must run before onViewCreated,
        // whose request observer reads filterViewModel.
        filterViewModel = when (viewModel.searchType) {
            SearchType.PRODUCT -> getActivityViewModel<ProductSearchFilter>()
            SearchType.PHARMACY -> getActivityViewModel<PharmacySearchFilter>()
            else -> throw IllegalArgumentException(" Un-handled type ${SearchType::class.java.name} : ${viewModel.searchType}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SearchTabBinding.inflate(inflater, container)
        this.binding = binding

        // Only a recreated fragment restores the flag, and it defaults to false when the key is
        // absent.
        savedInstanceState?.let {
            hasScrolled = savedInstanceState.getBoolean(STATE_HAS_USER_SCROLLED, false)
        }

        return binding.root
    }

    override fun onDestroy() {
        val backStackEntry = findNavController().currentBackStackEntry
        val sortSelectionResult = backStackEntry?.savedStateHandle?.remove<Bundle>("sortBundleKey")

        super.onDestroy()
    }

    /**
     * Clearing the adapter unregisters the RecyclerView from the fragment-lifetime adapter, so the
     * destroyed view is not kept reachable through it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.searchRecycler as? RecyclerView)?.adapter = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_HAS_USER_SCROLLED, hasScrolled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.searchRecycler as RecyclerView).run {
            (layoutManager as? GridLayoutManager)?.let { manager ->
                manager.spanSizeLookup = SearchSpanSizeLookup(this@SearchProductTabFragment, manager)
            }
            val horizontalDivider = DividerDecoration(requireContext(), 1, R.dimen.products_spacing)
            addItemDecoration(horizontalDivider)
            addItemDecoration(GridSpacingDecoration(this@SearchProductTabFragment.resources.getDimensionPixelSize(R.dimen.products_spacing), 2))
            // Both listeners are handed the fragment and receive every scroll event, in the order
            // they are added.
            addOnScrollListener(UserScrollListener(this@SearchProductTabFragment))
            addOnScrollListener(SearchScrollListener(this@SearchProductTabFragment))

            // The adapter is attached last, after the span lookup, decorations and listeners are
            // in place.
            adapter = this@SearchProductTabFragment.adapter
        }

        // Each emitted state is passed, with the fragment, to the call below together with a
        // freshly built SuccessStateHandler and UiStateObserver.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            androidx.compose.animation.core.s_2.I(
                this,
                state,
                SuccessStateHandler(this),
                UiStateObserver(this)
            )
        }

        viewModel.requests.observe(viewLifecycleOwner) { request ->
            val key = FilterKey.FilterSearchKey(request.effectiveQuery(), request.isFuzzy)
            // Filter state is updated only for processable requests whose settings and query key
            // differ from what the filter already holds.
            if (request.processable && filterViewModel.resultCountFlow.value != request.filterSettings &&
                filterViewModel.currentQuery != key
            ) {
                val filters = filterViewModel
                val filterKey: FilterKey = key
                (filterKey as? FilterKey.FilterSearchKey)?.let {
                    // a new query drops the filter result of the previous one
                    if (it.query != filters.currentQuery.query) {
                        filters.wrapper = null
                    }
                    filters.currentQuery = filters.currentQuery.copy(query = it.query, isFuzzy = it.isFuzzy)
                } ?: Logger.log("FilterKey should be ${FilterKey.FilterSearchKey::class.java.name}")
                // Selected options are pushed to the filter only when there is at least one, so an
                // empty selection does not reset it.
                viewModel.selectedFilterOptions.takeIf { it.isNotEmpty() }
                    ?.let { filterViewModel.filterWrapper.selectedItemsSubject.onNext(it) }
            }
            // Every existing observer owned by this view lifecycle is removed first, so repeated
            // requests leave only one FilterSettingsHandler attached.
            filterViewModel.resultCountFlow.removeObservers(viewLifecycleOwner)
            filterViewModel.resultCountFlow.observe(viewLifecycleOwner, FilterSettingsHandler(this))
        }

        val sortSetBundler = SortSetBundler()
        // A sort result is applied only when its requestId matches this tab's type in
        // searchTypeRequests, so a product tab ignores pharmacy sort results.
        observeResult(sortSetBundler, findNavController()) { sortSet: SortSet ->
            searchTypeRequests[viewModel.searchType]
                ?.takeIf { it == sortSet.requestId }
                ?.let {
                    val sort = sortSet.selectedSort
                    val requestSubject = viewModel.requestSubject
                    // Picking the same sort as the current request does nothing. A different sort
                    // is tracked and emits a copied request that is processable and starts again
                    // from DEFAULT_PAGING.
                    requestSubject.value
                        ?.takeIf { request -> sort != request.selectedSort }
                        ?.let { request ->
                            AnalyticsTracker.trackSortOptionSelected("search", null, sort.toString())
                            requestSubject.onNext(
                                request.copy(
                                    selectedSort = sort,
                                    processable = true,
                                    pagingManager = SearchProductTabViewModel.DEFAULT_PAGING
                                )
                            )
                        }
                }
        }
    }

    /**
     * Every Resource state is rewrapped with the product converted using the item's impressionId.
     * If the data is null, Success, Processing and Error all carry a null product, and Error keeps
     * its source, message and type.
     */
    private val productLoader = object : HomepageListener {
        override fun loadProduct(data: ProductInfo): LiveData<Resource<ProductViewData>> {
            val tabViewModel = viewModel
            return tabViewModel.productUseCase.getProductFlow(data.productId, data.promotionType, "normal")
                .asLiveData(tabViewModel.viewModelScope.coroutineContext)
                .map {
                    val product = it.data?.let { listData ->
                        listData.toProductViewData(data.impressionId)
                    }
                    when (it) {
                        is Resource.Success -> Resource.Success(product)
                        is Resource.Processing -> Resource.Processing(product)
                        is Resource.Error -> Resource.Error(it.source, it.message, product, it.type)
                    }
                }
        }
    }

    /**
     * Product ids are always requested with STANDARD promotion. An upstream exception goes to
     * RecommendedProductsErrorCollector inside catch, which ends the flow instead of failing the
     * LiveData.
     */
    private val factory = object : SearchViewHolderFactory {
        override fun create(productId: Long): ForwardingLiveData<*> {
            val tabViewModel = viewModel
            val productFlow = tabViewModel.productUseCase.getProductFlow(productId, PromotionType.STANDARD, "normal")
            return ForwardingLiveData(
                (RecommendedProductsFlow(productFlow) as Flow<Resource<Any>>).catch { RecommendedProductsErrorCollector(it) }
                    .asLiveData(tabViewModel.viewModelScope.coroutineContext)
            )
        }
    }

    /**
     * The pricing variant is read straight from the view model's controlStateLiveData.
     */
    override fun getPricingVariant() = viewModel.controlStateLiveData

    companion object {
        private const val STATE_HAS_USER_SCROLLED = "state.user.has.scrolled"

        @JvmField
        val searchTypeRequests = mapOf(
            SearchType.PRODUCT to R.id.search_product_request,
            SearchType.PHARMACY to R.id.search_pharma_request
        )

        /**
         * Uses viewLifecycleOwner, which throws while the fragment has no view, so this may only
         * be called between onCreateView and onDestroyView.
         */
        fun observeSearchState(fragment: SearchProductTabFragment) {
            fragment.viewModel.requests.observeData(fragment.viewLifecycleOwner, CorrectionRequestHandler(fragment))
        }
    }
}
