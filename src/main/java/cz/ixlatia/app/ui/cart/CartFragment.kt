package cz.ixlatia.app.ui.cart

import cz.ixlatia.app.AppDirections
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.Screen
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
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cartmodel.CartItem
import app.checkout.model.ConflictType
import clicks.ClickHandler
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.app.NavGraphDirections
import cz.ixlatia.framework.base.BaseFragment
import cz.ixlatia.app.ui.SimpleSuccessBottomSheet
import cz.ixlatia.app.ui.address.FragmentClickListener
import cz.ixlatia.app.ui.cart.adapter.CartAdapter
import cz.ixlatia.app.ui.cart.adapter.HorizontalProductsViewHolder
import cz.ixlatia.app.ui.shoppinglists.addtolist.AddToListResult
import cz.ixlatia.app.user.cart.BannersAdapter
import cz.ixlatia.app.user.cart.CartKey
import cz.ixlatia.app.user.cart.SimilarProductsModel
import cz.ixlatia.app.utils.listenForResult
import cz.ixlatia.app.vm.MainViewModel
import cz.ixlatia.app.vm.cart.AddProductErrorLogger
import cz.ixlatia.app.vm.cart.AddProductResultMapper
import cz.ixlatia.app.vm.cart.CartStateNotificationConsumer
import cz.ixlatia.app.vm.cart.CartViewModel
import cz.ixlatia.app.vm.cart.ConflictErrorLogger
import cz.ixlatia.app.vm.cart.ConflictResolvedConsumer
import cz.ixlatia.app.vm.cart.ConflictResultMapper
import cz.ixlatia.app.vm.cart.KeepProductErrorLogger
import cz.ixlatia.app.vm.cart.KeepProductResultMapper
import cz.ixlatia.app.vm.cart.QuantityChangeTracker
import cz.ixlatia.app.vm.cart.QuantityResultConsumer
import cz.ixlatia.app.vm.cart.QuantityResultMapper
import cz.ixlatia.app.vm.cart.QuantityTrackingStep
import cz.ixlatia.app.vm.cart.RemovalTrackingStep
import cz.ixlatia.app.vm.cart.RemoveProductResultConsumer
import cz.ixlatia.app.vm.cart.RemoveProductResultMapper
import cz.ixlatia.app.vm.cart.RemoveProductTracker
import cz.ixlatia.app.vm.cart.RemoveTrackingErrorHandler
import cz.ixlatia.app.vm.cart.SharedCartViewModel
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.SpacingItemDecoration
import cz.ixlatia.common.asLiveData
import cz.ixlatia.common.observeWhile
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.product.ProductRoot
import cz.ixlatia.framework.toMessage
import databinding.ScreenCartBinding
import app.deeplink.DeeplinkRegistry
import executors.AppExecutors
import flows.collectWithLifecycle
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import rx.schedulers.Schedulers
import kotlinx.coroutines.launch
import listeners.BindingActionListener
import listeners.FragmentActionListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import progress.toggleLoading
import promotions.BannerData
import refresh.RefreshHandler

class CartFragment : BaseFragment(), CartAdapter.Listener {

    val cartAdapter: CartAdapter by lazy {
        CartAdapter(this, CartSectionCallback(this), CartFooterCallback(this), CartHeaderCallback(this))
    }
    var binding: ScreenCartBinding? = null
    private val cartViewModel: CartViewModel by viewModel()
    private val sharedViewModel: SharedCartViewModel by activityViewModels()
    private val activityViewModel: MainViewModel by activityViewModel()
    /**
     * Built on first use from requireView(), so nothing may touch it before the view exists. One
     * instance serves every removal, so a second removal replaces the text and action of the
     * first.
     */
    private val snackbar by lazy { Snackbar.make(requireView(), "", Snackbar.LENGTH_LONG) }
    private val emptyCartAdapter: BannersAdapter by lazy { BannersAdapter(this) }
    private val essentialBannersAdapter: BannersAdapter by lazy { BannersAdapter(this) }

    /**
     * These live on the fragment rather than the binding, so the nested list positions saved in
     * onPause outlive onDestroyView. onViewCreated passes them to the adapter.
     */
    private var firstRecyclerState: ConsumableEvent<Parcelable>? = null
    private var lastRecyclerState: ConsumableEvent<Parcelable>? = null
    private var clearMenuItem: MenuItem? = null
    private var createShoppingListMenuItem: android.view.MenuItem? = null
    private var updateShoppingListMenuItem: android.view.MenuItem? = null

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cart_clear, menu)
        clearMenuItem = menu.findItem(R.id.item_cart_clear)
        createShoppingListMenuItem = menu.findItem(R.id.item_create_shopping_list)
        updateShoppingListMenuItem = menu.findItem(R.id.item_update_shopping_list)
        androidx.compose.animation.core.s_2.H(
            this,
            cartViewModel.shoppingListState.value,
            ShoppingListSuccessHandler(this),
            ShoppingListErrorHandler(this),
            ShoppingListProcessingHandler(this)
        )
    }

    override fun onMenuItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.item_cart_clear -> {
                // Clearing only navigates when this value equals R.id.cartSummaryFragment; in any
                // other case the tap does nothing.
                if (mainNavController().h()?.k == R.id.cartSummaryFragment) {
                    navControllerOrNull()?.let {
                        it.navigate(R.id.actionToEmptyCart, null, null)
                    }
                }
            }
            R.id.item_create_shopping_list -> {
                navControllerOrNull()?.let {
                    it.navigate(R.id.actionToCreateShoppingList, null, null)
                }
            }
            R.id.item_update_shopping_list -> {
                val model = cartViewModel
                // This runs in viewModelScope, so the update keeps going even if the view is
                // destroyed first.
                model.viewModelScope.launch { model.updateShoppingList() }
            }
        }
    }

    override fun trackScreenView() {
        super.trackScreenView()
        Analytics.trackScreen(ScreenView(5, Screen.Cart, null))
    }

    override fun onConflictAction(conflictId: ConflictType) {
        val model = cartViewModel
        // startWith puts Processing first, so the loader appears before resolveConflict emits
        // anything.
        val resolved = model.cartRepository.cartApi.resolveConflict(conflictId.name)
            .startWith(Resource.Processing())
            .doOnNext(ConflictResolvedConsumer(model))
            .doOnError(ConflictErrorLogger)
        val mapped = resolved.onErrorReturn(ConflictResultMapper)
        mapped.distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()
            .observeWhile(viewLifecycleOwner) { resource: Resource<*> ->
                val processing = resource is Resource.Processing
                // This is called on every emission, so the loader turns off again on Success or
                // Error.
                toggleLoading(processing, requireContext(), this@CartFragment)
                if (resource is Resource.Error) {
                    Snackbar.make(requireView(), resource.toMessage(requireContext()), Snackbar.LENGTH_SHORT).show()
                }
                // The lambda returns true only while the current resource is Processing.
                processing
            }
    }

    override fun onShowMessage(deeplink: String) {
        // If the deeplink does not parse, nothing happens.
        DeeplinkRegistry.createFromUrl(deeplink)?.run {
            uri.let { actionTo(true, it) }
        }
    }

    override fun onProductRemove(productItem: CartItem.Product) {
        // binding is non-null only between onCreateView and onDestroyView; outside that window
        // this throws.
        val binding = this.binding!!
        snackbar.apply {
            setAnchorView(binding.undoSnackBarAnchorView)
            val text =
                "${getString(R.string.product_remove_snackbar_prefix)} - ${productItem.name}"
            setText(text)
            val actionColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            setActionTextColor(actionColor)
            setAction(
                getString(R.string.product_remove_snackbar_open),
                ProductRemovedSnackbarAction(0, this@CartFragment, productItem)
            )
            show()
        }
    }

    override fun onProductKeep(productItem: CartItem.Product) {
        val model = cartViewModel
        val result = model.cartRepository.cartApi.restoreProduct(productItem.id)
        // The logger only sees errors. Nothing observes the mapped result here; the only effect of
        // the subscription is the request itself.
        val withErrorLog = result.distinctUntilChanged()
            .doOnError(KeepProductErrorLogger)
        val disposable = withErrorLog.onErrorReturn(KeepProductResultMapper)
            .startWith(Resource.Processing())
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
        return ScreenCartBinding.inflate(inflater, container, false).also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held. Any later binding!! then
        // throws, which is why onPause has to run before this.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // onPause comes before onDestroyView, so the view is still bound here.
        val binding = this.binding!!
        // Remember the scroll state of the nested product lists in the first and last rows
        binding.recycler.run {
            if (layoutManager is LinearLayoutManager) {
                // This returns null when row 0 is not laid out, for example when it is scrolled
                // away. In that case nothing is saved and the earlier state stays.
                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findViewByPosition(0)
                val firstHolder = firstVisibleItemPosition?.let { this.findContainingItemView(it) }
                val firstHolderResourceResProduct =
                    firstHolder?.let { this.getChildViewHolder(it) }

                // Only a header row of nested products has a scroll position worth keeping. Any
                // other view type in row 0 is ignored.
                if (firstHolderResourceResProduct is HorizontalProductsViewHolder && firstHolderResourceResProduct.isHeader) {
                    val firstRecyclerState = firstHolderResourceResProduct
                        .binding
                        .productsList.layoutManager?.onSaveInstanceState()
                    this@CartFragment.firstRecyclerState =
                        firstRecyclerState?.let { cz.ixlatia.common.ConsumableEvent(it) }
                }
            }
        }

        // This is the index of the last adapter item. With 5 items it is 4.
        val lastVisiblePosition = cartAdapter.itemCount - 1

        // This needs at least 3 items (index 2 or more). With 1 or 2 items the last row could be
        // the header itself, or sit right next to it.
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

                    // The last row is saved only when it is a footer of nested products.
                    if (lastHolderResourceResProduct is HorizontalProductsViewHolder && lastHolderResourceResProduct.isFooter) {
                        val lastRecyclerState =
                            lastHolderResourceResProduct.binding.productsList.layoutManager?.onSaveInstanceState()
                        this@CartFragment.lastRecyclerState =
                            lastRecyclerState?.let { cz.ixlatia.common.ConsumableEvent(it) }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cart is reloaded every time the screen comes back to the foreground, including on
        // return from checkout or detail screens.
        cartViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar.toolbar, androidx.navigation.fragment.NavHostFragment.findNavController(this))
        binding.essentialBanners.bannersList.adapter = essentialBannersAdapter
        binding.noData.emptyCartBanners.bannersList.adapter = emptyCartAdapter
        binding.recycler.run {
            adapter = cartAdapter
            // The restore flags are set before the saved states are handed over, so the adapter
            // knows to apply the states the next time it binds those rows.
            cartAdapter.restoreHeaderState = cz.ixlatia.common.ConsumableEvent(true)
            cartAdapter.restoreFooterState = cz.ixlatia.common.ConsumableEvent(true)
            cartAdapter.headerState = firstRecyclerState
            cartAdapter.footerState = lastRecyclerState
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

        // This is tied to the fragment lifecycle, not the view lifecycle, so the view model keeps
        // receiving lifecycle events across view re-creation.
        lifecycle.addObserver(cartViewModel)

        binding.run {
            noData.btnShoppingLists.setOnClickListener(FragmentClickListener(this@CartFragment, 1))
            noData.btnPastOrders.setOnClickListener(FragmentActionListener(this@CartFragment, 2))
            noConnectionOverlay.retry.setOnClickListener(BindingActionListener(this, 1))
            summary.cartSummarySubmit.setOnClickListener(ClickHandler(this@CartFragment, 2))
            swipeRefresh.setOnRefreshListener(RefreshHandler(3, this@CartFragment, this))
        }

        val model = cartViewModel
        // The consumer runs for each notification before conversion to LiveData, so it also sees
        // events that no observer ends up receiving.
        val cartStateEvents = model.cartState.doOnEach(CartStateNotificationConsumer(model))
        // LATEST keeps only the newest cart state when the observer falls behind.
        cartStateEvents.distinctUntilChanged()
            .asLiveData(BackpressureStrategy.LATEST)
            .observe(viewLifecycleOwner, ConsumableEvent.EventObserver(2, CartEventHandler(this)))

        cartViewModel.cart.distinctUntilChanged()
            .toLiveData()
            .observe(viewLifecycleOwner, CartContentRenderer(this))

        cartViewModel.cartRepository.cartApi.observeCart().distinctUntilChanged()
            .toLiveData()
            .observe(viewLifecycleOwner, CartCountRenderer(this))

        cartViewModel.summary.observe(viewLifecycleOwner, CartSummaryRenderer(this))

        sharedViewModel.events
            .observe(viewLifecycleOwner, ConsumableEvent.EventObserver(2, SharedCartEventHandler(this)))

        cartViewModel.banners.observe(viewLifecycleOwner, BannersRenderer(this))

        cartViewModel.essentials.observe(viewLifecycleOwner, EssentialsRenderer(this))

        collectWithLifecycle(this, cartViewModel.shoppingListState, ShoppingListStateRenderer(this))

        listenForResult(this, AddToListResult()) { _: Boolean ->
            showSaveSuccessSheet()
        }

        listenForResult(this, SimpleSuccessBottomSheet.Result()) { seeLists: Boolean ->
            parentFragmentManager.clearFragmentResult(SimpleSuccessBottomSheet.Result().requestKey)
            // The cart is opened only when the sheet reports true. A null result
            // does nothing.
            if (seeLists) {
                DeeplinkRegistry.createByType(9, emptyMap())?.uri?.let {
                    activityViewModel.openDeeplink(true, it)
                }
            }
        }

        navController().g()?.a()?.let { handle ->
            collectWithLifecycle(this, handle.d(false), RefreshResultHandler(this, handle))
        }
    }

    private fun showSaveSuccessSheet() {
        // The cart is refreshed first, so the screen behind the sheet shows the result of saving.
        cartViewModel.refresh()
        SimpleSuccessBottomSheet.newInstance(
            getString(R.string.cart_save_shopping_list_success_title),
            getString(R.string.cart_save_shopping_list_success_subtitle),
            getString(R.string.shopping_list_success_see_lists)
        ).show(parentFragmentManager, "SIMPLE_SUCCESS_BOTTOM_SHEET")
    }

    override fun onItemSelected(data: BannerData) {
        // gaSource is overwritten with Screen.Cart, so banners tapped here are always attributed
        // to the cart. When no action can be built, the tap is ignored.
        val action = androidx.compose.animation.core.h_2.z(data.copy(gaSource = Screen.Cart)) ?: return
        actionTo(true, action)
    }

    override fun onProductAdd(product: CartItem.Product) {
        val model = cartViewModel
        val result = model.cartRepository.cartApi.restoreProduct(product.id)
        val withErrorLog = result.distinctUntilChanged()
            .doOnError(AddProductErrorLogger)
        val disposable = withErrorLog.onErrorReturn(AddProductResultMapper)
            .startWith(Resource.Processing())
            .subscribe()
        model.disposables.add(disposable)
    }

    override fun onProductQuantityChange(product: CartItem.Product, source: CartSource.Cart) {
        cartViewModel.updateQuantity(product, source)
    }

    override fun onRemoveAll() {
        Analytics.trackEvent(AnalyticsEvent.CART)
        navController().navigate(NavGraphDirections.actionToCheckout())
    }

    override fun onSimilarProductsClick(model: SimilarProductsModel) {
        val viewModel = cartViewModel
        val result = viewModel.cartRepository.cartApi.loadSimilarProducts(model.id)
        // The lambda returns true only while loading is Processing. Errors are shown in a short
        // snackbar.
        result.distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()
            .observeWhile(viewLifecycleOwner) { resultRes: Resource<*> ->
                if (resultRes is Resource.Error) {
                    Snackbar.make(requireView(), resultRes.toMessage(requireContext()), Snackbar.LENGTH_SHORT).show()
                }
                resultRes is Resource.Processing
            }
    }

    override fun onProductTap(item: CartItem.Product) {
        cartViewModel.productDetails.watch(item.id)
            .toLiveData()
            .observeWhile(viewLifecycleOwner, ProductDetailResultHandler(this, item))
    }

    override fun onProductRemoved(productItem: ProductRoot, source: CartSource) {
        val model = cartViewModel
        // Product id and price id together make the key, so the same product at another price is a
        // separate cart entry.
        val key = CartKey.Product(productItem.getProductId(), productItem.getPriceId())
        val result = model.cartRepository.cartApi.removeProduct(source, key)
        val disposable = result.distinctUntilChanged().onErrorReturn(
            RemoveProductResultMapper
        ).doOnNext(RemoveProductResultConsumer(model)).subscribe()
        val disposables = model.disposables
        disposables.add(disposable)
        // Tracking starts at the same time as the removal request and does not wait for its
        // result. It runs on the background executor.
        val tracking = (Single.just(productItem).j(Schedulers.from(AppExecutors.background))).doOnError(
            RemovalTrackingStep
        )
        // Tracking errors go to their own handler, apart from the removal stream.
        disposables.add(tracking.subscribe(RemoveProductTracker(model), RemoveTrackingErrorHandler))
    }

    override fun onProductNoteChanged(productItem: ProductRoot, note: String) {
        val navController = navController()
        // The note travels with the price id to the product detail screen. Nothing is saved to the
        // cart from this screen.
        val action = AppDirections.ToProductDetailDirections(productItem.getProductId()).apply {
            setPriceId(productItem.getPriceId())
            setNote(note)
        }
        navController.navigate(action)
    }

    override fun onQuantityChanged(value: Int, source: CartSource, product: ProductRoot) {
        val model = cartViewModel
        val key = CartKey.Product(product.getProductId(), product.getPriceId())
        // setQuantity is called with the exact value passed in. This code does not check for a
        // quantity of zero or below.
        val result = model.cartRepository.cartApi.setQuantity(value, source, key)
        val disposable = result.distinctUntilChanged().onErrorReturn(
            QuantityResultMapper
        ).doOnNext(QuantityResultConsumer(model)).subscribe()
        val disposables = model.disposables
        disposables.add(disposable)
        // Tracking is given the new value, not the old one. It starts without waiting for
        // setQuantity to succeed.
        val tracking = Single.just(product).map(
            QuantityChangeTracker(model, value)
        ).j(Schedulers.b)
        disposables.add(tracking.doOnError(QuantityTrackingStep).subscribe())
    }
}
