/*
 * Shows a microsite screen as a toolbar title above a grid of widgets built from
 * MicrositeViewModel. The view model's uiStateFlow is collected with collectWithLifecycle, and
 * each state is handed to inner handlers that drive the refresh indicator, the microsite content
 * and error dialogs. The fragment is also the product listener for the grid. Its callbacks turn
 * into cart calls on the view model, monetization tracking events and navigation. Links are
 * resolved through DeeplinkRegistry and tried first on the activity's main navigation controller,
 * then on this fragment's own controller. Product cards load their data lazily through a listener
 * that maps the view model's product flow to ProductViewData.
 */
package cz.ixlatia.app.ui.microsite

import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.ScreenId
import app.analytics.ScreenView
import android.os.Bundle
import android.view.View
import androidx.compose.animation.core.s_2
import cz.ixlatia.app.ui.utils.NavigationUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.databinding.ScreenMicrositeBinding
import cz.ixlatia.app.ui.categories.GridSpacingItemDecoration
import cz.ixlatia.app.vm.microsite.MicrositeUiState
import cz.ixlatia.app.vm.microsite.MicrositeViewModel
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.microsite.MicrositeWidget
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.framework.base.BaseFragment
import cz.ixlatia.framework.openUrl
import cz.ixlatia.framework.showUiStateErrorDialog
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.tracking.TrackingEventLogger
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import flows.collectWithLifecycle
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.livedata.ForwardingLiveData
import tracking2.MonetizationInfo
import androidx.navigation.Navigation
import androidx.fragment.app.Fragment
import cartdata.buildCartUri
import product.toProductViewData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import product.data.ProductClickData
import product.data.ProductAddData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import product.data.ProductViewData
import cz.ixlatia.common.lifecycle.viewBinding

/**
 * The fragment serves as the pricing variant source by exposing viewModel.abTestPricing, and it
 * passes itself twice to MicrositeAdapter.
 */
class MicrositeFragment :
    BaseFragment(R.layout.screen_microsite),
    ProductListener,
    AbTestPricingVariantSource {

    private val binding by viewBinding { ScreenMicrositeBinding.bind(it) }

    /**
     * The microsite name comes from the navigation arguments; when the fragment has no arguments,
     * the view model receives null as its parameter.
     */
    private val viewModel: MicrositeViewModel by viewModel {
        parametersOf(arguments?.let { MicrositeFragmentArgs.fromBundle(it).micrositeName })
    }

    override fun trackScreenView() {
        // Reports the microsite screen together with the view model's micrositeName.
        AnalyticsTracker.trackScreenView(ScreenView(0, ScreenId.Microsite, viewModel.micrositeName))
    }

    override fun getPricingVariant(): LiveData<PricingVariant> = viewModel.abTestPricing

    /**
     * This must be lazy because productInfoListener is declared further down. An eager initializer
     * here would read that property before it is assigned, and the one adapter instance then lasts
     * as long as the fragment.
     */
    private val adapterDelegate by lazy { MicrositeAdapter(LinkClickHandler(), productInfoListener, this, this) }

    /**
     * Builds a monetization event in the MICROSITE context for one product. The position, story id
     * and impression id come from monetizationInfo and are null when it is absent.
     */
    private fun trackMonetizationEvent(type: MonetizationEvent.Type, productId: Long, monetizationInfo: MonetizationInfo?, userAction: Boolean) {
        TrackingEventLogger.track(
            MonetizationEvent(
                type,
                MonetizationEvent.Context(MonetizationEvent.Context.ContextType.MICROSITE, null),
                null,
                MonetizationEvent.Item(MonetizationEvent.Item.ItemType.PRODUCT, productId.toString(), monetizationInfo?.position, monetizationInfo?.storyId),
                monetizationInfo?.impressionID,
            ),
            userAction,
        )
    }

    /**
     * Product selection is deliberately ignored on this screen.
     */
    override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo?) = Unit

    /**
     * A quantity update is only logged as a SHOW monetization event; no cart change is made here.
     */
    override fun updateQuantity(productId: Long, monetizationInfo: MonetizationInfo?, userAction: Boolean) =
        trackMonetizationEvent(MonetizationEvent.Type.SHOW, productId, monetizationInfo, userAction)

    /**
     * Opens the product detail on the main navigation controller, passing only the product id from
     * the click data.
     */
    override fun showDialog(productDetail: ProductClickData) =
        appNavController(this).navigate(AppDirections.ToProductDetailDirections(productDetail.productId))

    // The message is a link, opened like any other link of the microsite.
    override fun showMessage(message: String): Unit = LinkClickHandler().invoke(requireView(), message)

    /**
     * Adds the given count at the given price id to the cart with a microsite source, then logs
     * ADD_TO_CART with userAction false.
     */
    override fun openDetail(clickData: ProductAddData) {
        viewModel.addProductToCart(clickData.productId, clickData.priceId, clickData.count, CartSource.Microsite)
        trackMonetizationEvent(MonetizationEvent.Type.ADD_TO_CART, clickData.productId, clickData.monetizationInfo, userAction = false)
    }

    /**
     * Removes the count from the cart; unlike the add path, no monetization event is logged.
     */
    override fun openSheet(removeData: ProductRemoveData) =
        viewModel.removeProductFromCart(
            removeData.productId,
            removeData.priceId,
            removeData.count,
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        (binding.micrositeTitle.toolbar as MaterialToolbar).run {
            // Binds the toolbar to this fragment's own NavHost controller rather than to
            // appNavController, so its up button follows that controller.
            androidx.navigation.ui.NavigationUI.setupWithNavController(this, androidx.navigation.fragment.NavHostFragment.findNavController(this@MicrositeFragment))
        }

        // A pull gesture asks the view model to refresh, and the spinner is turned off only when
        // RefreshStateHandler receives false.
        binding.swipeRefresh.setOnRefreshListener { viewModel.refreshState() }
        // The span lookup is installed only when the grid uses a GridLayoutManager; with any other
        // manager the layout keeps its defaults.
        val layoutManager = binding.widgets.layoutManager as? GridLayoutManager
        layoutManager?.let {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Product widgets take one span and every other widget takes the full row. For
                // example, with spanCount 2, two products share a row while any other widget sits
                // alone.
                override fun getSpanSize(position: Int): Int =
                    if (adapterDelegate.getItem(position) is MicrositeWidget.Product) 1 else it.spanCount
            }
        }
        // One spacing value, taken from products_spacing, is handed to the decoration for the
        // grid.
        binding.widgets.addItemDecoration(
            GridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.products_spacing)),
        )
        binding.widgets.adapter = adapterDelegate

        // Each emitted state is passed, together with handlers for the refresh flag, the microsite
        // state and UI errors, to s_2.G.
        collectWithLifecycle(viewModel.uiStateFlow) { state ->
            s_2.G(
                this,
                state,
                RefreshStateHandler(),
                MicrositeStateHandler(),
                UiStateMessageHandler(),
            )
        }
    }

    /**
     * Stamps the quantity data with a microsite cart source and screen id before building the cart
     * URI; when no URI can be built, nothing happens.
     */
    override fun onItemSelected(productLink: ProductQuantityData) {
        val uri = productLink.copy(cartSource = CartSource.Microsite, screenId = ScreenId.Microsite).buildCartUri()
        if (uri != null) {
            appNavController(this).navigate(uri)
        }
    }

    /**
     * Logs a premium click for the microsite section, then opens the premium destination.
     */
    override fun onSectionRefresh() {
        AnalyticsTracker.trackPremiumClickDefault(PageSection.MICROSITE)
        appNavController(this).navigate(AppDirections.toPremium())
    }

    override fun onProductRemoved(productId: Long) {
        // Puts the product id into the CATEGORY_ID query parameter of the created deep link; if
        // the registry returns no link or no uri, the call does nothing.
        DeeplinkRegistry.createByType(
            2,
            mapOf(QueryParam.CATEGORY_ID to productId.toString()),
        )?.uri?.let { uri ->
            // Try the other nav controller when the first one did not navigate
            if (!NavigationUtils.navigateToDeepLink(appNavController(this), uri, requireContext(), false)) {
                NavigationUtils.navigateToDeepLink(androidx.navigation.fragment.NavHostFragment.findNavController(this), uri, requireContext(), false)
            }
        }
    }

    /**
     * Resolves a link with createFromUrl and ignores links that the registry cannot turn into a
     * deep link.
     */
    private inner class LinkClickHandler : (View, String) -> Unit {

        override fun invoke(view: View, link: String) {
            DeeplinkRegistry.createFromUrl(link)?.run {
                // Try the other nav controller when the first one did not navigate
                if (!NavigationUtils.navigateToDeepLink(appNavController(this@MicrositeFragment), uri, requireContext(), false)) {
                    NavigationUtils.navigateToDeepLink(androidx.navigation.fragment.NavHostFragment.findNavController(this@MicrositeFragment), uri, requireContext(), false)
                }
            }
        }
    }

    /**
     * Opens a URL through openUrl instead of a navigation controller; in this fragment it only
     * handles the cart sync error message.
     */
    private inner class UrlOpener : (String) -> Unit {

        override fun invoke(url: String) {
            openUrl(url, requireContext())
        }
    }

    private inner class RefreshStateHandler : (Boolean) -> Unit {

        override fun invoke(refresh: Boolean) {
            // Mirrors the state's refresh flag onto the swipe-to-refresh spinner, so the spinner
            // stops only when the state says so.
            binding.swipeRefresh.isRefreshing = refresh
        }
    }

    private inner class MicrositeStateHandler : (MicrositeUiState) -> Unit {

        override fun invoke(state: MicrositeUiState) {
            // A state without a microsite leaves the current title and widgets in place, so a
            // loading or error state does not clear the screen.
            state.microsite?.let { microsite ->
                (binding.micrositeTitle.toolbar as MaterialToolbar).title = microsite.title
                adapterDelegate.submitWidgets(microsite.widgets)
            }
            // The cart sync error is handled whether or not a microsite is present, and the
            // handler is passed through handleIfNotHandled.
            state.cartSyncErrorMessage?.handleIfNotHandled(UrlOpener())
        }
    }

    private inner class UiStateMessageHandler : (UiError) -> Unit {

        override fun invoke(message: UiError) {
            // Shows the error in a dialog and passes an empty callback.
            message.showUiStateErrorDialog(requireContext()) {}
        }
    }

    /**
     * Loads each product card's data on demand for MicrositeAdapter, keyed by the card's product
     * id and promotion type.
     */
    private val productInfoListener = object : HomepageListener {
        override fun loadProduct(productInfo: ProductInfo): LiveData<Resource<ProductViewData>> {
            // The flow becomes LiveData in the view model's coroutine context. Each Resource is
            // rebuilt as the same kind, with its data mapped to ProductViewData under the card's
            // impression id and null data kept null. An Error also keeps its source, message and
            // type.
            val resource: LiveData<Resource<ProductViewData>?> = viewModel.productFlowUseCase
                .getProductFlow(productInfo.productId, productInfo.promotionType, "normal")
                .asLiveData(viewModel.viewModelScope.coroutineContext)
                .map { result ->
                    when (result) {
                        is Resource.Success -> Resource.Success(
                            result.data?.let { it.toProductViewData(productInfo.impressionId) },
                        )
                        is Resource.Processing -> Resource.Processing(
                            result.data?.let { it.toProductViewData(productInfo.impressionId) },
                        )
                        is Resource.Error -> Resource.Error(
                            result.source,
                            result.message,
                            result.data?.let { it.toProductViewData(productInfo.impressionId) },
                            result.type,
                        )
                    }
                }

            // Callers get a ForwardingLiveData.
            @Suppress("UNCHECKED_CAST")
            return ForwardingLiveData(resource) as LiveData<Resource<ProductViewData>>
        }
    }
}

/** The activity's main navigation controller, which holds the app's top-level destinations. */
private fun appNavController(fragment: Fragment) =
    Navigation.findNavController(fragment.requireActivity(), R.id.mainNavigationFragment)
