/*
 * Shows the shopping cart and handles every action taken on its rows, menu and buttons. The view
 * binding lives only between onCreateView and onDestroyView. onViewCreated connects the recycler
 * to a long-lived CartAdapter and turns the view model's Rx streams into LiveData observed on the
 * view lifecycle. Row callbacks arrive through CartAdapter.CartListener and start repository
 * calls, whose subscriptions are kept in the view model's disposables. onPause saves the scroll
 * state of the upsell carousels in the first and last rows, and the next onViewCreated passes that
 * state back to the adapter.
 */
package cz.ixlatia.app.ui.cart

import cz.ixlatia.app.AppDirections
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.analytics.ScreenView
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import cz.ixlatia.common.fromPublisher
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.cart.items.BannerType
import app.cart.items.CartItem
import app.ui2.ProgressIndicatorHelper
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.app.NavGraphDirections
import cz.ixlatia.app.ui.DeepLinkFragment
import cz.ixlatia.app.ui.SuccessBottomSheet
import cz.ixlatia.app.ui.cart.adapter.CartAdapter
import cz.ixlatia.app.ui.cart.adapter.UpsellSectionViewHolder
import cz.ixlatia.app.ui.shoppinglists.addtolist.CreateFromCartBundleKey
import cz.ixlatia.app.user.cart.BannersAdapter
import cz.ixlatia.app.user.cart.CartKey
import cz.ixlatia.app.user.cart.ThrowableToErrorResource
import cz.ixlatia.app.user.cart.CartItem.CartItemReview2
import cz.ixlatia.app.utils.listenForResult
import cz.ixlatia.app.vm.cart.CartErrorLogger
import cz.ixlatia.app.vm.cart.CartProductTracker
import cz.ixlatia.app.vm.cart.CartStateNotificationConsumer
import cz.ixlatia.app.vm.cart.CartViewModel
import cz.ixlatia.app.vm.cart.ConflictResolvedConsumer
import cz.ixlatia.app.vm.cart.RemoveProductResultConsumer
import cz.ixlatia.app.vm.cart.CartStateViewModel
import cz.ixlatia.app.vm.cart.updateShoppingList
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.SpacingItemDecoration
import cz.ixlatia.common.toLiveData
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.product.ProductRoot
import cz.ixlatia.framework.errorMessage
import databinding.ScreenCartBinding
import app.deeplink.DeeplinkRegistry
import cartdata.buildCartUri
import product.data.ProductQuantityData
import executors.AppExecutors
import flows.collectWithLifecycle
import io.reactivex.schedulers.Schedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the adapter's listener, so every row callback defined below is called by CartAdapter and
 * not by the fragment itself.
 */
class CartFragment : DeepLinkFragment(), CartAdapter.CartListener {

    /**
     * Held by the fragment rather than the view, so the same adapter and its providers are
     * attached again to each new recycler that onViewCreated inflates.
     */
    val cartAdapter: CartAdapter by lazy {
        CartAdapter(this, CartUpsellProvider(this), CartPriceProvider(this), CartStockFlowProvider(this))
    }
    /**
     * Non-null only from onCreateView to onDestroyView; the methods that read it with !! must run
     * inside that window or they throw.
     */
    var binding: ScreenCartBinding? = null
    val cartViewModel: CartViewModel by viewModel()
    /**
     * Scoped to the activity, so cartResult can carry results posted by other screens that share
     * the same activity.
     */
    private val sharedViewModel: CartStateViewModel by activityViewModels()
    /**
     * Built on the first removal and then reused; each removal replaces its text, anchor and
     * action before showing it again.
     */
    private val snackbar by lazy { Snackbar.make(requireView(), "", Snackbar.LENGTH_LONG) }
    val emptyCartAdapter: BannersAdapter by lazy { BannersAdapter(this) }
    private val essentialBannersAdapter: BannersAdapter by lazy { BannersAdapter(this) }

    /**
     * Saved carousel scroll states wrapped as consumable events, so the adapter restores each
     * saved position once and not on every later bind.
     */
    private var firstRecyclerState: ConsumableEvent<Parcelable>? = null
    private var lastRecyclerState: ConsumableEvent<Parcelable>? = null
    /**
     * These three items stay null until onCreateMenu has run.
     */
    var clearMenuItem: MenuItem? = null
    var createShoppingListMenuItem: android.view.MenuItem? = null
    var updateShoppingListMenuItem: android.view.MenuItem? = null

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cart_clear, menu)
        clearMenuItem = menu.findItem(R.id.item_cart_clear)
        createShoppingListMenuItem = menu.findItem(R.id.item_create_shopping_list)
        updateShoppingListMenuItem = menu.findItem(R.id.item_update_shopping_list)
        androidx.compose.animation.core.s_2.H(
            this,
            cartViewModel.uiState.value,
            CartStateRenderer(this),
            CartFailureRenderer(this),
            ConnectionStateObserver(this)
        )
    }

    override fun onMenuItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.item_cart_clear -> {
                // Clearing only navigates when the summary screen is the current destination; from
                // anywhere else the tap does nothing.
                if (resolveNavController().currentDestination?.id == R.id.cartSummaryFragment) {
                    getLazyNavController()?.let {
                        it.navigate(R.id.actionToEmptyCart, null, null)
                    }
                }
            }
            R.id.item_create_shopping_list -> {
                getLazyNavController()?.let {
                    it.navigate(R.id.actionToCreateShoppingList, null, null)
                }
            }
            R.id.item_update_shopping_list -> {
                val model = cartViewModel
                // Launched in the view model's scope, so the update keeps running after this view
                // is destroyed.
                model.viewModelScope.launch { model.updateShoppingList() }
            }
        }
    }

    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreen(ScreenView(5, ScreenId.Cart, null))
    }

    /**
     * Starts with Processing so the progress indicator appears at once. observeUntilFalse keeps
     * observing only while the lambda returns true: Processing turns the indicator on and returns
     * true, while a later Success or Error turns it off, returns false and ends the observation.
     */
    override fun onConflictAction(conflictId: BannerType) {
        val model = cartViewModel
        val resolved = model.cartRepository.resolveConflict(conflictId.name)
            .startWith(Resource.Processing<Any>())
            .doOnNext(ConflictResolvedConsumer(model))
            .doOnError(CartErrorLogger)
        // Placed after doOnError, so the logger sees the raw throwable; the stream then emits an
        // Error resource instead of failing.
        val mapped = resolved.onErrorReturn(ThrowableToErrorResource)
        mapped.distinctUntilChanged()
            .toLiveData(BackpressureStrategy.LATEST)
            .observeUntilFalse(viewLifecycleOwner) { resource: Resource<*> ->
                val processing = resource is Resource.Processing
                ProgressIndicatorHelper.updateProgressIndicator(processing, requireContext(), this@CartFragment)
                if (resource is Resource.Error) {
                    Snackbar.make(requireView(), resource.errorMessage(requireContext()), Snackbar.LENGTH_SHORT).show()
                }
                processing
            }
    }

    override fun showMessage(deeplink: String) {
        // If the deeplink does not parse, nothing happens.
        DeeplinkRegistry.createFromUrl(deeplink)?.run {
            uri?.let { openDeepLink(true, it) }
        }
    }

    /**
     * Removes the product through onProductRemoved with the Cart source, then shows the reused
     * snackbar above the undo anchor, with an action bound to this product.
     */
    override fun onProductRemove(productItem: CartItem.ProductItem) {
        val binding = this.binding!!
        onProductRemoved(productItem, CartSource.Cart)
        snackbar.apply {
            setAnchorView(binding.undoSnackBarAnchorView)
            val text =
                "${getString(R.string.product_remove_snackbar_prefix)} - ${productItem.name}"
            setText(text)
            val actionColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            setActionTextColor(actionColor)
            setAction(
                getString(R.string.product_remove_snackbar_open),
                ProductRemovedSnackbarAction(this@CartFragment, productItem)
            )
            show()
        }
    }

    /**
     * Restores the product in the repository without observing the outcome; errors are logged,
     * then mapped to a resource and dropped. The subscription belongs to the view model, so it
     * outlives this view.
     */
    override fun onProductKeep(productItem: CartItem.ProductItem) {
        val model = cartViewModel
        val result = model.cartRepository.restoreProduct(productItem.productId)
        val withErrorLog = result.distinctUntilChanged()
            .doOnError(CartErrorLogger)
        val disposable = withErrorLog.onErrorReturn(ThrowableToErrorResource)
            .startWith(Resource.Processing<Any>())
            .subscribe()
        model.disposables.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasMenu = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before the root is returned, so onViewCreated can read it.
        return ScreenCartBinding.inflate(inflater, container, false).also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Finds the first-row and last-row views only if they are laid out; when a row is scrolled off
     * screen, findViewByPosition returns null and the state saved earlier is kept.
     */
    override fun onPause() {
        super.onPause()
        val binding = this.binding!!
        // Remember the scroll state of the nested product lists in the first and last rows
        binding.recycler.run {
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findViewByPosition(0)
                val firstHolder = firstVisibleItemPosition?.let { this.findContainingItemView(it) }
                val firstHolderResourceResProduct =
                    firstHolder?.let { this.getChildViewHolder(it) }

                // Only an upsell section in the first placement is saved as the upper carousel
                // state.
                if (firstHolderResourceResProduct is UpsellSectionViewHolder && firstHolderResourceResProduct.isFirstPlacement) {
                    val firstRecyclerState = firstHolderResourceResProduct
                        .binding
                        .upsellRecycler.layoutManager?.onSaveInstanceState()
                    this@CartFragment.firstRecyclerState =
                        firstRecyclerState?.let { cz.ixlatia.common.ConsumableEvent(it) }
                }
            }
        }

        // Index of the adapter's last row; with 5 items this is 4.
        val lastVisiblePosition = cartAdapter.itemCount - 1

        // Requires at least 3 rows, so position 0 or 1 is never saved as the lower carousel; with
        // 2 items the index is 1 and nothing is saved.
        if (lastVisiblePosition > 1) {
            binding.recycler.run {
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findViewByPosition(
                            lastVisiblePosition
                        )

                    val lastHolder = lastVisibleItemPosition?.let {
                        this.findContainingItemView(it)
                    }
                    val lastHolderResourceResProduct =
                        lastHolder?.let { this.getChildViewHolder(it) }

                    if (lastHolderResourceResProduct is UpsellSectionViewHolder && lastHolderResourceResProduct.isSecondPlacement) {
                        val lastRecyclerState =
                            lastHolderResourceResProduct.binding.upsellRecycler.layoutManager?.onSaveInstanceState()
                        this@CartFragment.lastRecyclerState =
                            lastRecyclerState?.let { cz.ixlatia.common.ConsumableEvent(it) }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cart each time the screen comes back to the foreground.
        cartViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!
        super.onViewCreated(view, savedInstanceState)
        setupToolbarNavigation(binding.toolbar.toolbar, androidx.navigation.fragment.NavHostFragment.findNavController(this))
        binding.essentialBanners.bannersList.adapter = essentialBannersAdapter
        binding.noData.emptyCartBanners.bannersList.adapter = emptyCartAdapter
        binding.recycler.run {
            adapter = cartAdapter
            // Both upsell animations are armed once for each new view; the saved carousel states
            // from onPause go to the adapter so the next bind can restore them.
            cartAdapter.animateUpperUpsell = cz.ixlatia.common.ConsumableEvent(true)
            cartAdapter.animateLowerUpsell = cz.ixlatia.common.ConsumableEvent(true)
            cartAdapter.upperUpsellState = firstRecyclerState
            cartAdapter.lowerUpsellState = lastRecyclerState
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL,
                    R.dimen.cart_category_products_spacing,
                    R.color.grey_transparent
                )
            )
        }

        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Registered on the fragment's lifecycle, not the view's lifecycle.
        lifecycle.addObserver(cartViewModel)

        binding.run {
            noData.btnShoppingLists.setOnClickListener(CartLinkClickListener(this@CartFragment, 9))
            noData.btnPastOrders.setOnClickListener(CartLinkClickListener(this@CartFragment, 14))
            noConnectionOverlay.retry.setOnClickListener { refresh() }
            summary.checkoutButton.setOnClickListener { checkout() }
            // The built-in spinner is hidden at once and refresh() does the reload.
            swipeRefresh.setOnRefreshListener { swipeRefresh.isRefreshing = false; refresh() }
        }

        val model = cartViewModel
        // Each cart-state notification first passes through CartStateNotificationConsumer. The
        // events are then consumed once, so a message is not shown again when the view
        // re-subscribes.
        val cartStateEvents = model.cartState.doOnEach(CartStateNotificationConsumer(model))
        cartStateEvents.distinctUntilChanged()
            .toLiveData(BackpressureStrategy.LATEST)
            .observe(viewLifecycleOwner, ConsumableEvent.ConsumableEventObserver(ConsumableEvent.Strategy.CONSUME, SnackbarMessageHandler(this)))

        // distinctUntilChanged drops repeated equal values, and LATEST keeps only the newest item
        // when the LiveData falls behind.
        cartViewModel.cart.distinctUntilChanged()
            .toLiveData(BackpressureStrategy.LATEST)
            .observe(viewLifecycleOwner, CartListUpdater(this))

        cartViewModel.totalPrice.distinctUntilChanged()
            .toLiveData(BackpressureStrategy.LATEST)
            .observe(viewLifecycleOwner, PlaceholderTextHandler(this))

        cartViewModel.summary.observe(viewLifecycleOwner, EnabledStateHandler(this))

        // Results from the shared view model are consumed once, so a result already handled is not
        // replayed on a new view.
        sharedViewModel.cartResult
            .observe(viewLifecycleOwner, ConsumableEvent.ConsumableEventObserver(ConsumableEvent.Strategy.CONSUME, CartObserver(this)))

        cartViewModel.banners.observe(viewLifecycleOwner, CartBannerHandler(this))

        cartViewModel.essentials.observe(viewLifecycleOwner, essentialBannersAdapter::submitList)

        collectWithLifecycle(cartViewModel.uiState, CartUiStateHandler(this))

        // When a shopping list has been created from the cart, the cart is reloaded and a success
        // sheet is shown.
        listenForResult(CreateFromCartBundleKey()) { _: Boolean ->
            showSaveSuccessSheet()
        }

        listenForResult(SuccessBottomSheet.SuccessResultBundler()) { seeLists: Boolean ->
            parentFragmentManager.clearFragmentResult(SuccessBottomSheet.SuccessResultBundler().keyName())
            // The cart is opened only when the sheet reports true. A null result
            // does nothing.
            if (seeLists) {
                DeeplinkRegistry.createByType(9, emptyMap())?.uri?.let {
                    openDeepLink(true, it)
                }
            }
        }

        // Another screen can set the boolean "refresh" in this back stack entry's saved state; the
        // handler also gets the handle itself.
        navController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            collectWithLifecycle(handle.getStateFlow("refresh", false), RefreshResultHandler(this, handle))
        }
    }

    /** Reloads the cart (the retry button, the pull to refresh, a refresh asked for by another screen). */
    fun refresh() {
        cartViewModel.refresh()
    }

    /** The checkout button: the cart is validated first; CartCheckoutObserver goes on or says why not. */
    fun checkout() {
        // Observation lasts only while CartCheckoutObserver returns true.
        cartViewModel.validateCart()
            .toLiveData(BackpressureStrategy.LATEST)
            .observeUntilFalse(viewLifecycleOwner, CartCheckoutObserver(this))
    }

    override fun onSampleRemove(sample: CartItemReview2) {
        val model = cartViewModel
        // Success is ignored, and a failure is only logged.
        model.disposables.add(model.cartRepository.removeGift(sample.productId).subscribe({}, CartErrorLogger))
    }

    private fun showSaveSuccessSheet() {
        // The cart is reloaded before the success sheet opens; the sheet's answer comes back
        // through the SuccessResultBundler listener in onViewCreated.
        cartViewModel.refresh()
        SuccessBottomSheet.SuccessBottomSheetFactory.newInstance(
            getString(R.string.cart_save_shopping_list_success_title),
            getString(R.string.cart_save_shopping_list_success_subtitle),
            getString(R.string.shopping_list_success_see_lists)
        ).show(parentFragmentManager, "SIMPLE_SUCCESS_BOTTOM_SHEET")
    }

    override fun onItemSelected(data: ProductQuantityData) {
        // The product's quantity link; when no link can be built, the tap is ignored.
        val action = data.buildCartUri() ?: return
        openDeepLink(true, action)
    }

    /**
     * Works like onProductKeep: the product is restored by id, errors are logged and mapped, and
     * the result is not observed.
     */
    fun onProductAdd(product: CartItem.ProductItem) {
        val model = cartViewModel
        val result = model.cartRepository.restoreProduct(product.productId)
        val withErrorLog = result.distinctUntilChanged()
            .doOnError(CartErrorLogger)
        val disposable = withErrorLog.onErrorReturn(ThrowableToErrorResource)
            .startWith(Resource.Processing<Any>())
            .subscribe()
        model.disposables.add(disposable)
    }

    override fun onProductQuantityChange(product: CartItem.ProductItem, source: CartSource.Cart) {
        // Only forwards the change; the view model decides how the quantity is applied.
        cartViewModel.updateQuantity(product, source)
    }

    override fun onRemoveAll() {
        AnalyticsTracker.dispatchEvent(AnalyticsEventType.BeginCheckout, EventExtras(HashMap<String, Any>()))
        navController().navigate(NavGraphDirections.actionToCheckout())
    }

    /**
     * Observation continues while the result is Processing. An Error shows a snackbar, a Success
     * opens the product detail, and either one ends the observation.
     */
    override fun onSimilarProductsClick(model: CartItem.ProductItem) {
        val viewModel = cartViewModel
        val result = viewModel.loadSimilarProducts(model.productId)
        result.distinctUntilChanged()
            .toLiveData(BackpressureStrategy.LATEST)
            .observeUntilFalse(viewLifecycleOwner) { resultRes: Resource<*> ->
                if (resultRes is Resource.Error) {
                    Snackbar.make(requireView(), resultRes.errorMessage(requireContext()), Snackbar.LENGTH_SHORT).show()
                }
                // Once loaded, the product's detail opens, whose related tab lists them.
                if (resultRes is Resource.Success) {
                    navController().navigate(AppDirections.ToProductDetailDirections(model.productId))
                }
                resultRes is Resource.Processing
            }
    }

    override fun onProductTap(item: CartItem.ProductItem) {
        // The product publisher is observed as LiveData; ProductDetailResultHandler returns false
        // to stop observing.
        fromPublisher(cartViewModel.productDataSource.observeProductRx(item.productId))
            .observeUntilFalse(viewLifecycleOwner, ProductDetailResultHandler(this, item))
    }

    /**
     * Starts two independent subscriptions: the removal itself and a tracking call. Both are
     * stored in the view model's disposables, so neither is tied to this view.
     */
    override fun onProductRemoved(productItem: ProductRoot, source: CartSource) {
        val model = cartViewModel
        // The cart key pairs product id and price id, so the same product at a different price is
        // a different cart entry.
        val key = CartKey.Product(productItem.productId, productItem.priceId)
        val result = model.cartRepository.removeProduct(source, key)
        // onErrorReturn comes before doOnNext, so RemoveProductResultConsumer receives failures as
        // Error resources as well as successes.
        val disposable = result.distinctUntilChanged().onErrorReturn(
            ThrowableToErrorResource
        ).doOnNext(RemoveProductResultConsumer(model)).subscribe()
        val disposables = model.disposables
        disposables.add(disposable)
        // Tracking runs on the background executor, so it never blocks the main thread; any error
        // is logged.
        val tracking = (Single.just(productItem).subscribeOn(Schedulers.from(AppExecutors.background))).doOnError(
            CartErrorLogger
        )
        disposables.add(tracking.subscribe(CartProductTracker(model), CartErrorLogger))
    }

    override fun onProductNoteChanged(productItem: ProductRoot, note: String) {
        val navController = navController()
        // The product detail screen opens at this price (its saleId argument); it takes no note.
        // Nothing is saved to the cart from this screen.
        val action = AppDirections.ToProductDetailDirections(productItem.productId).apply {
            setSaleId(productItem.priceId)
        }
        navController.navigate(action)
    }

    /**
     * Sets the new quantity for the product-and-price key and tracks the change; for example, a
     * value of 3 calls setQuantity(3, source, key) and CartProductTracker(model, 3).
     */
    override fun onQuantityChanged(value: Int, source: CartSource, product: ProductRoot) {
        val model = cartViewModel
        val key = CartKey.Product(product.productId, product.priceId)
        // Results go through the same RemoveProductResultConsumer as removals, with errors first
        // mapped to resources.
        val result = model.cartRepository.setQuantity(value, source, key)
        val disposable = result.distinctUntilChanged().onErrorReturn(
            ThrowableToErrorResource
        ).doOnNext(RemoveProductResultConsumer(model)).subscribe()
        val disposables = model.disposables
        disposables.add(disposable)
        // The tracker runs in doOnSuccess on the computation scheduler; the subscriber itself
        // ignores the value and only logs errors.
        val tracking = Single.just(product).doOnSuccess(
            CartProductTracker(model, value)
        ).subscribeOn(Schedulers.computation())
        disposables.add(tracking.doOnError(CartErrorLogger).subscribe({}, CartErrorLogger))
    }
}
