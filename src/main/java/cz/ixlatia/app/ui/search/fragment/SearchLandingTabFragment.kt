/*
 * Shows a search tab's product list in a RecyclerView whose adapter is fed by the landing-state
 * LiveData of a SearchLandingTabViewModel. That view model is built from the Parcelable stored
 * under "key.search.tab" in the fragment arguments. The view binding exists only between
 * onCreateView and onDestroyView, and onViewCreated sets up the list inside that window. The
 * lazily built adapter is given a HomepageListener whose loadProduct turns a product flow into
 * LiveData of Resource<ProductViewData> tagged with the product's impressionId. The pricing
 * variant this fragment exposes comes straight from the same view model.
 */
package cz.ixlatia.app.ui.search.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.h_2
import androidx.compose.animation.core.s_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.app.vm.favorite.FavoriteLoadingViewModel
import cz.ixlatia.app.vm.search.SearchLandingTabViewModel
import cz.ixlatia.app.ui.search.adapter.SearchAdapter
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.framework.showMessageDialog
import cz.ixlatia.framework.showUiStateSnackbar
import app.ui.binding4.SearchTabBinding
import app.recycler.decoration.GridSpacingDecoration
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.livedata.ForwardingLiveData
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import product.data.ProductViewData
import product.toProductViewData
import app.ui2.ProgressIndicatorHelper

class SearchLandingTabFragment : SearchChildFragment(), AbTestPricingVariantSource {

    companion object {
        @JvmField
        val SEARCH_COMPONENT_TYPE: MonetizationEvent.Component.ComponentType =
            MonetizationEvent.Component.ComponentType.SEARCH_RECOMMENDED
    }

    internal var dialog: AlertDialog? = null

    /**
     * activityViewModel scopes this to the host activity, so other fragments of that activity
     * asking for it get the same instance.
     */
    internal val favoriteViewModel: Lazy<FavoriteLoadingViewModel> = activityViewModel()
    internal val searchViewModel: SearchLandingTabViewModel by viewModel {
        // With no arguments an empty Bundle is used, so a missing key gives a null Parcelable and
        // the view model receives null as its parameter.
        parametersOf((arguments ?: Bundle(0)).getParcelable<Parcelable>("key.search.tab"))
    }
    /**
     * Lazy is needed because productClickListener is declared further down; an eager initializer
     * would run before that field is set and would pass null.
     */
    val adapter: SearchAdapter by lazy {
        SearchAdapter(
            SearchEventListener(this),
            productClickListener,
            this
        )
    }

    override fun getPricingVariant(): LiveData<PricingVariant> {
        return getSearchViewModel().controlStateLiveData
    }

    private fun getSearchViewModel(): SearchLandingTabViewModel {
        return searchViewModel
    }

    /**
     * The progress indicator is attached only while the tab is visible and removed as soon as it
     * is hidden.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            ProgressIndicatorHelper.showFragmentProgressIndicator(requireContext(), this)
        } else {
            ProgressIndicatorHelper.removeFragmentProgressIndicator(this)
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView; code using it outside that window fails
     * on the !! or checkNotNull.
     */
    private var binding: SearchTabBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SearchTabBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * The adapter lives as long as the fragment, but the view is rebuilt, so it is detached from
     * the old RecyclerView before the binding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.searchRecycler as RecyclerView?)?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails fast with IllegalStateException if onCreateView did not create the binding.
        checkNotNull(binding)
        super.onViewCreated(view, savedInstanceState)

        (binding!!.searchRecycler as RecyclerView).apply {
            val recyclerLayoutManager = layoutManager
            // The span lookup is installed only when the layout supplies a GridLayoutManager; any
            // other layout manager is left unchanged.
            if (recyclerLayoutManager is GridLayoutManager) {
                recyclerLayoutManager.spanSizeLookup =
                    CategorySpanSizeLookup(this@SearchLandingTabFragment, recyclerLayoutManager)
            }
            // Both decorations take their spacing from R.dimen.products_spacing. This one gets the
            // resource id, and the next one gets the resolved pixel size.
            addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL,
                    R.dimen.products_spacing
                )
            )
            addItemDecoration(
                GridSpacingDecoration(
                    this@SearchLandingTabFragment.resources.getDimensionPixelSize(R.dimen.products_spacing),
                    2
                )
            )

            addOnScrollListener(KeyboardHidingScrollListener(this@SearchLandingTabFragment))

            // setup search products
            adapter = this@SearchLandingTabFragment.adapter
        }
        // subscribe to landing UI changes
        with(getSearchViewModel().landingStateLiveData) {
            // Observing with viewLifecycleOwner stops updates at onDestroyView, so the callbacks
            // never run while the binding is null. On success the adapter receives success.data,
            // and on error a snackbar is anchored to the fragment's view.
            observe(
                viewLifecycleOwner
            ) { state ->
                s_2.I(
                    this@SearchLandingTabFragment,
                    state,
                    { success ->
                        adapter.submitList(success.data)
                        // A cart sync error message is shown as a dialog only when one is present;
                        // a null message skips the dialog.
                        success.cartSyncErrorMessage?.handleIfNotHandled {
                            it.showMessageDialog(
                                requireContext()
                            )
                        }
                    },
                    { error -> error.showUiStateSnackbar(requireView()) }
                )
            }
        }
    }

    private val productClickListener: HomepageListener = object : HomepageListener {

        // The product flow is looked up by productId and promotionType together with the fixed
        // "normal" argument. It is collected as LiveData in the view model scope's coroutine
        // context while that LiveData has active observers.
        override fun loadProduct(productInfo: ProductInfo): LiveData<Resource<ProductViewData>> {
            val productListFlow = getSearchViewModel().productListUseCase
                .getProductFlow(
                    productInfo.productId,
                    productInfo.promotionType,
                    "normal"
                )
            // The mapped LiveData is wrapped in ForwardingLiveData and cast back to the LiveData
            // type that HomepageListener expects.
            return ForwardingLiveData(
                productListFlow
                    .asLiveData(getSearchViewModel().viewModelScope.coroutineContext)
                    .map {
                        // Each Resource variant is rebuilt so its data is passed through toProductViewData
                        // with this product's impressionId. Null data stays null, and an error
                        // keeps its source, message and type.
                        when (it) {
                            is Resource.Success -> Resource.Success(
                                it.data?.let { data -> data.toProductViewData(productInfo.impressionId) }
                            )
                            is Resource.Processing -> Resource.Processing(
                                it.data?.let { data -> data.toProductViewData(productInfo.impressionId) }
                            )
                            is Resource.Error -> Resource.Error(
                                it.source,
                                it.message,
                                it.data?.let { data -> data.toProductViewData(productInfo.impressionId) },
                                it.type
                            )
                        }
                    }
            ) as LiveData<Resource<ProductViewData>>
        }

    }
}
