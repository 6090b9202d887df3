/*
 * Shows one shopping list and turns taps in its product rows, toolbar menu and footer into view
 * model calls or navigation. A list opened by code (shared) keeps its amount edits in the view
 * model's sharedListItemChange map; a list without a code is changed through view model calls. An
 * action picked in the actions sheet comes back through the result listeners set up in onStart.
 * For a product action, the tapped row is first stored in viewModel.uiCallback so the
 * PRODUCT_REMOVE result can find it later. onViewCreated wires the views, collects the UI state
 * for rendering and asks the view model for the first load.
 */
package cz.ixlatia.app.ui.shoppinglists

import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import cartdata.buildCartUri
import androidx.compose.animation.core.s_2
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import app.ui.binding4.ScreenShoppingListBinding
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.shoppinglists.actions.ShoppingListActionBundleMapper
import cz.ixlatia.app.ui.shoppinglists.actions.rename.RenameResultContract
import cz.ixlatia.app.ui.shoppinglists.actions.vo.ShoppingListActionVo
import cz.ixlatia.app.ui.shoppinglists.routines.ShoppingRoutineResult
import cz.ixlatia.app.utils.listenForResult
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListViewModel
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductAction
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import flows.collectWithLifecycle as collectOnLifecycle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import product.data.ProductQuantityData
import app.shoppinglist.product.ShoppingListAdapter
import app.shoppinglist.model.ShoppingListProductVo
import cz.ixlatia.app.vm.shoppinglists.addAllShoppingListProductsToCart
import cz.ixlatia.app.vm.shoppinglists.addPieceToShoppingList
import cz.ixlatia.app.vm.shoppinglists.removePieceFromShoppingList
import cz.ixlatia.app.vm.shoppinglists.removeProduct
import cz.ixlatia.app.vm.shoppinglists.shareShoppingList
import cz.ixlatia.app.vo.ProductForShoppingListVO
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ShoppingListAction
import cz.ixlatia.common.lifecycle.viewBinding

class ShoppingListFragment : NavigationFragment() {

    /**
     * Adds this list's own screen view after the base tracking, with group 0 and the list name
     * from the navigation arguments as page title.
     */
    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreenView(
            ScreenView(
                group = 0,
                screenId = ScreenId.ShoppingList,
                pageTitle = navArgs.shoppingListName,
            ),
        )
    }

    val navArgs by navArgs<ShoppingListFragmentArgs>()
    /**
     * The list id and code from the arguments are passed to the view model as Koin parameters; the
     * code is null for the user's own list.
     */
    val viewModel by viewModel<ShoppingListViewModel> { parametersOf(navArgs.shoppingListId, navArgs.shoppingListCode) }
    /**
     * Scoped to the activity, so a posted uri is seen outside this fragment.
     */
    val paymentUriViewModel by activityViewModel<PaymentUriViewModel>()
    override fun getLayoutResId(): Int = R.layout.screen_shopping_list
    val binding by viewBinding(ScreenShoppingListBinding::bind)
    /**
     * Built once per fragment instance, so the same adapter is set again when the view is
     * recreated. Its callbacks only reach the view model and nav controller when a row is used,
     * after the view exists.
     */
    val adapter =
        ShoppingListAdapter(
            object : ShoppingListAdapter.ShoppingListListener {
                override fun onProductClicked(productQuantity: ProductQuantityData) {
                    // Tags the product with this list's id, cart source and screen before building
                    // the cart uri; when no uri can be built, the tap does nothing.
                    val uri = productQuantity.copy(
                            shoppingListId = viewModel.shoppingListId,
                            cartSource = CartSource.ShoppingListOne,
                            screenId = ScreenId.ShoppingList,
                        ).buildCartUri()
                    if (uri != null) {
                        navController().navigate(uri)
                    }
                }

                override fun onPieceCountChanged(quantity: Int, productId: Long) {
                    // Only a positive count adds to the cart; zero or a negative count is ignored.
                    if (quantity > 0) {
                        viewModel.viewModelScope.launch { viewModel.addProductToCart(productId, quantity) }
                    }
                }

                override fun onQuantityChanged(productId: Long, target: Long?) {
                    // Opens product detail with this list's detail cart source; a sale id is set
                    // only when one is given, and the impression id is cleared.
                    val navDirections = AppDirections.ToProductDetailDirections(productId)
                    navDirections.setParentCartSource(CartSource.ShoppingListOneDetail.toStringSource())
                    if (target != null) {
                        navDirections.setSaleId(target)
                    }
                    navDirections.setImpressionId(null)
                    navController().navigate(navDirections)
                }

                override fun onRemoveProduct(productId: Long) {
                    // Own list: the view model removes a piece. Shared list: the pending change
                    // drops by one, but never below -1. For example 2 becomes 1, 0 becomes -1, and
                    // -1 stays -1.
                    if (viewModel.shoppingListCode == null) {
                        viewModel.viewModelScope.launch { viewModel.removePieceFromShoppingList(productId) }
                    } else {
                        viewModel.stateFlow.update {
                            val shoppingListState = it
                            when (shoppingListState.sharedListItemChange.getOrDefault(productId, 0)) {
                                -1 -> shoppingListState
                                else -> shoppingListState.copy(
                                    sharedListItemChange = shoppingListState.sharedListItemChange + mapOf(
                                        productId to (shoppingListState.sharedListItemChange.getOrDefault(productId, 0) - 1),
                                    ),
                                )
                            }
                        }
                    }
                }

                override fun onProductAction(item: ListItem.Product, productId: Long) {
                    // Kept so the PRODUCT_REMOVE result handled in onStart knows which row to
                    // remove.
                    viewModel.uiCallback = item
                    val actions = ArrayList<ShoppingListActionVo>()
                    // A list opened by code never offers REMOVE in the product sheet.
                    val remoteActions = if (navArgs.shoppingListCode == null) {
                        item.actions
                    } else {
                        item.actions.filter { it != ShoppingListProductAction.REMOVE }
                    }

                    remoteActions.mapTo(actions) {
                        when (it) {
                            ShoppingListProductAction.REMOVE -> ShoppingListActionVo.PRODUCT_REMOVE
                            ShoppingListProductAction.FIND_SIMILAR -> ShoppingListActionVo.PRODUCT_FIND_SIMILAR
                        }
                    }
                    // The sheet opens only while a list is loaded; otherwise the tap is dropped.
                    viewModel.uiStateFlow.value.shoppingList?.also {
                        showProductActions(it, getString(R.string.shopping_lists_product_actions_title), actions, productId)
                    }
                }

                override fun onAddToCart(productId: Long) {
                    // Builds a type 2 deeplink with the product id as the CATEGORY_ID parameter
                    // and posts its uri with false; when no action or uri is built, nothing is
                    // posted.
                    val deeplinkAction =
                        DeeplinkRegistry.createByType(2, mapOf(QueryParam.CATEGORY_ID to productId.toString()))
                    deeplinkAction?.uri?.let {
                        paymentUriViewModel.postUri(false, it)
                    }
                }

                override fun onFindSimilar(productId: Long) {
                    // Own list: the view model adds a piece. Shared list: the pending change for
                    // the product grows by one with no upper bound, for example 0 becomes 1 and 1
                    // becomes 2.
                    if (viewModel.shoppingListCode == null) {
                        viewModel.viewModelScope.launch { viewModel.addPieceToShoppingList(productId) }
                    } else {
                        viewModel.stateFlow.update {
                            val shoppingListState = it
                            shoppingListState.copy(
                                sharedListItemChange = shoppingListState.sharedListItemChange + mapOf(
                                    productId to (shoppingListState.sharedListItemChange.getOrDefault(productId, 0) + 1),
                                ),
                            )
                        }
                    }
                }
            },
            object : ShoppingListAdapter.ProductStateProvider {
                override fun getProductState(id: Long): LiveData<Response<ShoppingListProductVo?>> {
                    // Each row gets its product state as LiveData straight from the view model.
                    return viewModel.getProduct(id)
                }
            },
        )

    /**
     * Opens the actions sheet for the list. Product sheets pass a title and the product id; the
     * toolbar passes a null title and 0L. A list without settings sends UNDEFINED as repeat day.
     */
    fun showProductActions(
        shoppingList: ShoppingList,
        title: String?,
        actions: ArrayList<ShoppingListActionVo>,
        productId: Long,
    ) {
        navController().navigate(
            ToShoppingListActionsDirections(
                title,
                actions.toTypedArray(),
                shoppingList.id,
                shoppingList.name,
                productId,
                shoppingList.settings?.repeatDay ?: ShoppingListSettingsDayOfWeek.UNDEFINED,
            ),
        )
    }

    override fun onStart() {
        super.onStart()
        // Result listeners are set up again on every start. Only DELETE, PRODUCT_REMOVE and
        // SHARE_LIST do anything here; any other action is ignored.
        listenForResult(ShoppingListActionBundleMapper()) {
            when (it) {
                ShoppingListActionVo.DELETE -> {
                    val dialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.shopping_lists_action_delete)
                        .setMessage(R.string.shopping_lists_action_delete_confirm_text)
                        .setPositiveButton(R.string.shopping_lists_action_delete_confirm_delete) { _, _ ->
                            // Runs in viewModelScope, so it outlives the dialog.
                            viewModel.viewModelScope.launch { viewModel.deleteList() }
                        }
                        .setNegativeButton(R.string.bt_cancel, null)
                        .create()
                    // The dialog is shown before its buttons are looked up, because AlertDialog
                    // creates them only on show; the positive button is then tinted red.
                    dialog.show()
                    val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    positiveButton.setTextColor(ContextCompat.getColor(positiveButton.context, R.color.ds_red_60))
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                }
                // Removes the row stored by onProductAction; if none is stored, nothing happens.
                ShoppingListActionVo.PRODUCT_REMOVE ->
                    viewModel.uiCallback?.let { product ->
                        viewModel.viewModelScope.launch {
                            viewModel.removeProduct(product)
                        }
                    }
                ShoppingListActionVo.SHARE_LIST -> viewModel.viewModelScope.launch {
                    viewModel.shareShoppingList()
                }
                else -> {}
            }
        }

        // The new name is written into the loaded state without a reload; while no list is loaded,
        // the state stays without one.
        listenForResult(RenameResultContract()) { newName ->
            viewModel.stateFlow.update { state ->
                state.copy(shoppingList = state.shoppingList?.copy(name = newName))
            }
        }

        listenForResult(ShoppingRoutineResult()) { refreshEdit ->
            if (refreshEdit) {
                // A true result reloads with the error dialog and without progress; false does
                // nothing.
                viewModel.refresh(true, false)
            }
        }

        // Watches the previous screen's "refresh" flag, which reads false until set, and hands it
        // to the refresh handler with that handle.
        navController().previousBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            collectOnLifecycle(savedStateHandle.getStateFlow("refresh", false), ShoppingListRefreshHandler(this, savedStateHandle))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbarInclude.toolbar) {
            setupWithNavController(this@ShoppingListFragment.findNavController())
            title = navArgs.shoppingListName
            // Looks up the title view; the result is not used.
            for (i in 0 until childCount) {
                if (getChildAt(i) is AppCompatTextView) {
                    break
                }
            }
            inflateMenu(R.menu.menu_shopping_list)
            // Each menu icon is tinted with the theme's colorPrimary, or black when the attribute
            // is missing. The styled attributes are recycled right after the color is read.
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                item.icon?.let { icon ->
                    val tintColor = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary)).run {
                        getColor(0, Color.BLACK).also { recycle() }
                    }
                    icon.setTint(tintColor)
                }
            }
            // The actions item opens the list's own actions (rename, delete, routine, share) once
            // the list has loaded.
            setOnMenuItemClickListener { item ->
                if (item.itemId != R.id.menuShoppingListsActions) return@setOnMenuItemClickListener false
                // Maps the list's actions to sheet actions; with no list loaded the click is still
                // consumed.
                viewModel.uiStateFlow.value.shoppingList?.also { list ->
                    val actions = list.actions.map {
                        when (it) {
                            ShoppingListAction.RENAME -> ShoppingListActionVo.RENAME
                            ShoppingListAction.DELETE -> ShoppingListActionVo.DELETE
                            ShoppingListAction.CONVERT_TO_ROUTINE -> ShoppingListActionVo.CONVERT_TO_ROUTINE
                            ShoppingListAction.SHARE -> ShoppingListActionVo.SHARE_LIST
                        }
                    }
                    showProductActions(list, null, ArrayList(actions), 0L)
                }
                true
            }
        }
        // A pull reloads with the swipe spinner instead of the full-screen progress.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh(showErrorDialog = false, showProgress = true) }
        // An empty list offers the product search that adds to this list.
        binding.includeEmptyShoppingList.btnShoppingListsAddFirstProduct.setOnClickListener {
            navController().navigate(R.id.toShoppingListWhisperer, bundleOf("shoppingListId" to navArgs.shoppingListId))
        }

        binding.recyclerShoppingList.apply {
            // The fragment's adapter is named explicitly here, because inside apply the bare name
            // would be the RecyclerView's own property.
            adapter = this@ShoppingListFragment.adapter
            addItemDecoration(
                DividerDecoration(requireContext(), RecyclerView.VERTICAL, R.dimen.cart_category_products_spacing, R.color.shopping_list_divider).apply {
                    // Dividers are drawn above the first row and below the last row as well.
                    drawBeforeFirst = true
                    drawAfterLast = true
                },
            )
        }

        binding.footer.run {
            // Exactly one of the two buttons is shown: the routine button for the user's own list,
            // the save button for a list opened by code.
            btnRoutine.isVisible = navArgs.shoppingListCode == null
            btnSaveShoppingList.isVisible = navArgs.shoppingListCode != null
            btnAddAllToCart.setOnClickListener {
                // The whole list is added to the cart by the view model, in its scope, so the work
                // is not tied to this view.
                viewModel.viewModelScope.launch { viewModel.addAllShoppingListProductsToCart() }
            }
            // The routine sheet starts from the list's repeat day.
            btnRoutine.setOnClickListener {
                // Without a loaded list, the button does nothing. A list without settings opens
                // the sheet with UNDEFINED.
                viewModel.uiStateFlow.value.shoppingList?.also { list ->
                    navController().navigate(
                        ToPelleVikDialogDirections(list.settings?.repeatDay ?: ShoppingListSettingsDayOfWeek.UNDEFINED, list.id),
                    )
                }
            }
            // A list opened by code is saved as the user's own, with the pending changes in its
            // amounts; nothing happens while no list is loaded.
            btnSaveShoppingList.setOnClickListener {
                with(viewModel.uiStateFlow.value) {
                    shoppingList?.also { list ->
                        val listItems = list.products.map { p ->
                            ProductForShoppingListVO(p.id, sharedListItemChange.getOrDefault(p.id, 0) + p.amount)
                        }.toTypedArray()
                        val bundle = Bundle()
                        bundle.putParcelableArray("listItems", listItems)
                        bundle.putString("shoppingListName", list.name)
                        navController().navigate(R.id.toShoppingListsSaveSharedDialog, bundle, null, null)
                    }
                }
            }
        }

        // Every UI state is passed on together with a state renderer, an error handler and a
        // refresh handler built for that same state.
        collectOnLifecycle(viewModel.uiStateFlow) { uiState ->
            s_2.H(
                this,
                uiState,
                ShoppingListStateRenderer(this),
                ErrorStateHandler(this),
                ListRefreshHandler(this, uiState),
            )
        }

        // Asks for the first load of the list once the views and collectors are set up.
        viewModel.refresh()
    }
}
