/*
 * Shows the products of one order as a selectable buy-again list and lets the user save the
 * selected ones as a new shopping list. A view model created with the order id holds an
 * OrderShoppingListUiState, and the adapter callbacks replace its item list through
 * compare-and-set loops. The select-all checkbox delegates to selectOrDeselectAll. Each emitted
 * state is passed to s_2.H together with a renderer, an error handler and a progress launcher.
 * Saving opens a create sheet, whose result shows a success sheet, whose result can post a deep
 * link and then navigates back.
 */
package cz.ixlatia.app.ui.shoppinglists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.buyagain.BuyAgainItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.SuccessBottomSheet
import cz.ixlatia.app.ui.profile.orderHistory.BuyAgainAdapter
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListCreateFromOrderBottomSheetDialog
import cz.ixlatia.app.utils.listenForResult
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.app.vm.cart.shoppingLists.OrderShoppingListUiState
import cz.ixlatia.app.vm.cart.shoppingLists.ShoppingListViewModel
import cz.ixlatia.common.DividerDecoration
import app.deeplink.DeeplinkRegistry
import flows.collectWithLifecycle
import cz.ixlatia.app.vm.cart.shoppingLists.selectOrDeselectAll
import cz.ixlatia.app.ui.shoppinglists.vo.ShoppingListItemParcelable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.binding4.ShoppingListFromOrderBinding
import viewbinding.ToolbarBinding
import androidx.viewbinding.ViewBindings

class ShoppingListFromOrderFragment : NavigationFragment() {

    /**
     * Supplies orderId, which is used both as the view model's parameter and as the create sheet's
     * ARGUMENT_ORDER_ID.
     */
    private val navArgs by navArgs<ShoppingListFromOrderFragmentArgs>()
    /**
     * Shared at activity scope; here it is only used to post the deep link URI after the success
     * sheet.
     */
    private val paymentUriViewModel by activityViewModel<PaymentUriViewModel>()
    /**
     * Set only by onCreateView, and only after every required child view is found; onViewCreated
     * asserts it non-null.
     */
    var binding: ShoppingListFromOrderBinding? = null
    /**
     * Created lazily with navArgs.orderId as its parameter, so the navigation arguments must be
     * present on first access.
     */
    private val shoppingListsViewModel by viewModel<ShoppingListViewModel>(
        parameters = { parametersOf(navArgs.orderId) }
    )

    private val getShoppingListsViewModel: ShoppingListViewModel
        get() = shoppingListsViewModel
    /**
     * Each callback rebuilds the item list, changes the entries whose id matches, keeps all other
     * entries as they were, and publishes a copy of the state.
     */
    val buyAgainAdapter: BuyAgainAdapter = BuyAgainAdapter(object : BuyAgainAdapter.BuyAgainListener {
        // Lowers the matched item's amount by one, never below zero, and keeps the item selected
        // only if the old amount was above 1.
        override fun onProductClick(productId: Long) {

            val viewModel = getShoppingListsViewModel
            val productId = productId
            val stateFlow = viewModel.stateFlow
            // Retry until the updated state is applied atomically
            while (true) {
                val prevState = stateFlow.value
                // The explicit cast throws ClassCastException if the flow holds a different state
                // type.
                val state = prevState as OrderShoppingListUiState
                val items = state.items
                val collection = ArrayList<BuyAgainItem>(if (items is Collection<*>) items.size else 10)
                val it = items.iterator()
                while (it.hasNext()) {
                    val item = it.next() as BuyAgainItem
                    // Every entry with this id is changed, not only the first, and the list keeps
                    // its original order and size.
                    if (item.id == productId) {
                        val amount = item.amount
                        val newAmount: Int
                        val isSelected: Boolean
                        // Example: amount 3 becomes 2 and stays selected; amount 1 becomes 0 and
                        // is deselected; amount 0 stays 0 and is deselected.
                        if (amount > 0) {
                            newAmount = amount - 1
                        } else {
                            newAmount = amount
                        }
                        if (amount > 1) {
                            isSelected = true
                        } else {
                            isSelected = false
                        }
                        val copyWithAmount = BuyAgainItem.copyWithAmount(item, newAmount, isSelected)
                        collection.add(copyWithAmount)
                        continue
                    }
                    collection.add(item)
                }
                val collection2 = collection
                // state.copy keeps every other field; compareAndSet compares prevState by equality
                // and fails if the value changed after it was read.
                if (stateFlow.compareAndSet(prevState, state.copy(items = collection2))) break
            }
        }

        // Matches entries by itemId, adds one to the amount and always marks the entry selected;
        // for example, amount 0 becomes 1, selected, and amount 4 becomes 5.
        override fun onPieceCountChanged(productId: Int, itemId: Long) {

            val viewModel = getShoppingListsViewModel
            val productId = itemId
            val stateFlow = viewModel.stateFlow
            while (true) {
                val prevState = stateFlow.value
                val state = prevState as OrderShoppingListUiState
                val items = state.items
                val collection = ArrayList<BuyAgainItem>(if (items is Collection<*>) items.size else 10)
                val it = items.iterator()
                while (it.hasNext()) {
                    val item = it.next() as BuyAgainItem
                    if (item.id == productId) {
                        val amount = item.amount
                        val isSelected = true
                        val copyWithAmount = BuyAgainItem.copyWithAmount(item, amount + 1, isSelected)
                        collection.add(copyWithAmount)
                        continue
                    }
                    collection.add(item)
                }
                val collection2 = collection
                if (stateFlow.compareAndSet(prevState, state.copy(items = collection2))) break
            }
        }

        // Toggles the matched entry's selection and raises an amount of 0 to 1. Example:
        // unselected with amount 0 becomes selected with amount 1; selected with amount 2 becomes
        // unselected with amount 2.
        override fun onProductRemoved(productId: Long) {

            val viewModel = getShoppingListsViewModel
            val productId = productId
            val stateFlow = viewModel.stateFlow
            while (true) {
                val prevState = stateFlow.value
                val state = prevState as OrderShoppingListUiState
                val items = state.items
                val collection = ArrayList<BuyAgainItem>(if (items is Collection<*>) items.size else 10)
                val it = items.iterator()
                while (it.hasNext()) {
                    val item = it.next() as BuyAgainItem
                    if (item.id == productId) {
                        val isSelected = !item.isSelected
                        val amount = item.amount
                        val newAmount: Int
                        if (amount == 0) {
                            newAmount = 1
                        } else {
                            newAmount = amount
                        }
                        val copyWithAmount = BuyAgainItem.copyWithAmount(item, newAmount, isSelected)
                        collection.add(copyWithAmount)
                        continue
                    }
                    collection.add(item)
                }
                val collection2 = collection
                if (stateFlow.compareAndSet(prevState, state.copy(items = collection2))) break
            }
        }
    }, true)

    /**
     * Wires the toolbar, list, checkbox, save button, state collection and two result listeners,
     * and depends on binding set by onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        val toolbar = binding.toolbarInclude.toolbar
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        // The toolbar's title and up button follow the current navigation destination.
        androidx.navigation.ui.NavigationUI.setupWithNavController(toolbar, navController)
        val recycler = binding.recyclerBuyAgain
        recycler.setAdapter(buyAgainAdapter)
        val dividerDecoration = DividerDecoration(
            requireContext(),
            1,
            R.dimen.cart_category_products_spacing,
            R.color.shopping_list_divider
        )
        // Dividers are also drawn above the first row and below the last row.
        dividerDecoration.drawBeforeFirst = true
        dividerDecoration.drawAfterLast = true
        recycler.addItemDecoration(dividerDecoration)
        // Fires on every checked change, including changes made from code, and forwards the new
        // value to the view model.
        val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            val viewModel = this@ShoppingListFromOrderFragment.getShoppingListsViewModel
            viewModel.selectOrDeselectAll(isChecked)
        }
        binding.checkboxSelectAll.setOnCheckedChangeListener(listener)
        // Reads the state once at click time, so only the items selected at that moment are sent;
        // with nothing selected, the sheet still opens with an empty list.
        binding.btnCreateShoppingList.setOnClickListener {
            // Opens the name sheet with the selected items, as id and amount (the merged click
            // class's kind 7)
            val selectedItems = getShoppingListsViewModel.state.value.items
                .filter { it.isSelected }
                .map { ShoppingListItemParcelable(it.id, it.amount) }
            ShoppingListCreateFromOrderBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putLong("ARGUMENT_ORDER_ID", navArgs.orderId)
                    putParcelableArrayList("ARGUMENT_LIST", ArrayList(selectedItems))
                }
            }.show(parentFragmentManager, "SIMPLE_SUCCESS_BOTTOM_SHEET")
        }
        val flow = getShoppingListsViewModel.state
        // A new PreloadContextLauncher is built for each emission because it captures that
        // uiState; the renderer and the error handler receive only the fragment.
        collectWithLifecycle(flow) { uiState: OrderShoppingListUiState ->
            androidx.compose.animation.core.s_2.H(
                this,
                uiState,
                OrderListRenderer(this),
                OrderErrorHandler(this),
                PreloadContextLauncher(this, uiState)
            )
        }
        val request = ShoppingListCreateFromOrderBottomSheetDialog.SlResultContract()
        // Runs whenever the create sheet delivers its result and shows a success sheet built from
        // three string resources.
        listenForResult(request) {
            val title = getString(R.string.cart_save_shopping_list_success_title)
            val subtitle = getString(R.string.cart_save_shopping_list_success_subtitle)
            val result = getString(R.string.shopping_list_success_see_lists)
            SuccessBottomSheet.SuccessBottomSheetFactory.newInstance(title, subtitle, result)
                .show(parentFragmentManager, "SIMPLE_SUCCESS_BOTTOM_SHEET")
        }
        val successResult = SuccessBottomSheet.SuccessResultBundler()
        // The boolean result of the success sheet: true first tries to post a deep link URI; both
        // true and false end with actionBackToContent.
        listenForResult(successResult) {
            val isOpenLists = it
            if (isOpenLists) {
                // If createByType returns null or its uri is null, nothing is posted, but
                // navigation back still happens.
                DeeplinkRegistry.createByType(
                    9,
                    emptyMap()
                )?.uri?.let {
                    val paymentUriViewModel = this@ShoppingListFromOrderFragment.paymentUriViewModel
                    paymentUriViewModel.postUri(
                        true,
                        it
                    )
                }
            }
            androidx.navigation.fragment.NavHostFragment.findNavController(this@ShoppingListFromOrderFragment).navigate(R.id.actionBackToContent, null, null)
        }
    }

    /**
     * Inflates the layout and binds it by hand. Required children are looked up in a fixed order,
     * and the first one that is missing stops the bind with an exception that names its resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.screen_create_shopping_list_from_order, container, false)
        // Id of the first required child that is missing, reported if binding fails
        var missingId = R.id.borderBottom
        // Example: if both borders exist but btnCreateShoppingList does not, missingId holds
        // btnCreateShoppingList when the exception is thrown.
        if (ViewBindings.findChildViewById<View>(view, R.id.borderBottom) != null) {
            missingId = R.id.borderTop
            if (ViewBindings.findChildViewById<View>(view, R.id.borderTop) != null) {
                missingId = R.id.btnCreateShoppingList
                val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnCreateShoppingList)
                if (button != null) {
                    missingId = R.id.checkboxSelectAll
                    val box = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkboxSelectAll)
                    if (box != null) {
                        missingId = R.id.recyclerBuyAgain
                        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerBuyAgain)
                        if (recycler != null) {
                            missingId = R.id.screenDescription
                            // The borders, screenDescription and screenTitle are only checked for
                            // presence and are not kept in the binding.
                            if ((ViewBindings.findChildViewById<TextView>(view, R.id.screenDescription)) != null) {
                                missingId = R.id.screenTitle
                                if ((ViewBindings.findChildViewById<TextView>(view, R.id.screenTitle)) != null) {
                                    missingId = R.id.toolbarInclude
                                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarInclude)
                                    if (toolbarView != null) {
                                        // The root of the include must be a MaterialToolbar; any
                                        // other view type throws ClassCastException.
                                        val toolbar = toolbarView as MaterialToolbar
                                        val toolbarBinding = ToolbarBinding(0, toolbar, toolbar)
                                        // The root of the layout must be a ConstraintLayout, or
                                        // this cast throws.
                                        val layout = view as ConstraintLayout
                                        binding = ShoppingListFromOrderBinding(layout, button, box, recycler, toolbarBinding)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
