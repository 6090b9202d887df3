/*
 * Shows the items of an order so the user can adjust amounts and add the selected ones to the cart
 * again. The view model is created with the order id, and its mutableState holds the item list.
 * The adapter callbacks and the select-all checkbox rewrite that list by mapping over the current
 * items and writing the result back. The add button launches addSelectedToCartCoroutine. Each
 * emitted view-model state goes to s_2.H together with success, error and loading observers.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.animation.core.s_2
import org.koin.core.parameter.parametersOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.profile.buyagain.BuyAgainViewModel
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.lifecycle.viewBinding
import flows.collectWithLifecycle
import androidx.lifecycle.viewModelScope
import app.buyagain.BuyAgainItem
import cz.ixlatia.app.vm.profile.buyagain.addSelectedToCartCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.ScreenBuyAgainBinding
import app.ui.binding4.MaterialToolbarBinding
import androidx.viewbinding.ViewBindings

class BuyAgainFragment : NavigationFragment() {

    private val navArgs: BuyAgainFragmentArgs by navArgs()
    /**
     * Koin creates the view model with navArgs.orderId as its parameter, so the fragment arguments
     * must be present the first time viewModel is read.
     */
    val viewModel: BuyAgainViewModel by viewModel {
        parametersOf(navArgs.orderId)
    }

    override fun getLayoutResId(): Int? = R.layout.screen_buy_again

    // Binds the screen's views, failing with the id of the first required view that is missing
    val binding: ScreenBuyAgainBinding by viewBinding { view ->
        var missingId = R.id.borderBottom
        // missingId is advanced just before each lookup, so when a lookup fails it still holds
        // that view's id; borderBottom, borderTop and txtScreenDescription are checked but not
        // kept in the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.borderBottom) != null) {
            missingId = R.id.borderTop
            if (ViewBindings.findChildViewById<View>(view, R.id.borderTop) != null) {
                missingId = R.id.btnAddSelectedToCart
                val btnAddSelectedToCart = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnAddSelectedToCart)
                if (btnAddSelectedToCart != null) {
                    missingId = R.id.checkboxSelectAll
                    val checkboxSelectAll = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkboxSelectAll)
                    if (checkboxSelectAll != null) {
                        missingId = R.id.recyclerBuyAgain
                        val recyclerBuyAgain = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerBuyAgain)
                        if (recyclerBuyAgain != null) {
                            missingId = R.id.toolbarInclude
                            val toolbarInclude = ViewBindings.findChildViewById<View>(view, R.id.toolbarInclude)
                            if (toolbarInclude != null) {
                                // The included layout's root is cast straight to MaterialToolbar
                                // and used as both root and toolbar of MaterialToolbarBinding, so
                                // any other root type throws ClassCastException here.
                                val toolbar = toolbarInclude as MaterialToolbar
                                val toolbarBinding = MaterialToolbarBinding(0, toolbar, toolbar)
                                missingId = R.id.txtScreenDescription
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.txtScreenDescription) != null) {
                                    return@viewBinding ScreenBuyAgainBinding(
                                        view as ConstraintLayout,
                                        btnAddSelectedToCart,
                                        checkboxSelectAll,
                                        recyclerBuyAgain,
                                        toolbarBinding
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each callback rebuilds the whole item list from the current state and writes it back; only
     * the item whose id matches is changed.
     */
    val adapter: BuyAgainAdapter = BuyAgainAdapter(object : BuyAgainAdapter.BuyAgainListener {
        override fun onProductClick(id: Long) {
            val items = viewModel.mutableState.value.items.map {
                if (it.id == id) {
                    // Decrements down to zero and keeps the item selected only while something
                    // remains: amount 2 becomes 1 and stays selected, 1 becomes 0 and is
                    // deselected, 0 stays 0 and deselected.
                    BuyAgainItem.copyWithAmount(it, amount = if (it.amount > 0) it.amount - 1 else it.amount, isSelected = it.amount > 1)
                } else {
                    it
                }
            }
            viewModel.mutableState.update { it.copy(items = items) }
        }

        override fun onPieceCountChanged(limit: Int, id: Long) {
            val items = viewModel.mutableState.value.items.map {
                if (it.id == id) {
                    // Increments only while the result stays within limit and always selects the
                    // item: with limit 3, amount 2 becomes 3 and amount 3 stays 3.
                    BuyAgainItem.copyWithAmount(it, amount = if (it.amount + 1 <= limit) it.amount + 1 else it.amount, isSelected = true)
                } else {
                    it
                }
            }
            viewModel.mutableState.update { it.copy(items = items) }
        }

        override fun onProductRemoved(id: Long) {
            val items = viewModel.mutableState.value.items.map {
                if (it.id == id) {
                    // Toggles selection and lifts an amount of 0 to 1, so amount 0 unselected
                    // becomes amount 1 selected, while amount 2 selected becomes amount 2
                    // unselected.
                    BuyAgainItem.copyWithAmount(it, amount = if (it.amount == 0) 1 else it.amount, isSelected = !it.isSelected)
                } else {
                    it
                }
            }
            viewModel.mutableState.update { it.copy(items = items) }
        }
    }, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the toolbar to this fragment's NavController so its title and up button follow the
        // navigation graph.
        androidx.navigation.ui.NavigationUI.setupWithNavController(binding.toolbarInclude.toolbar as MaterialToolbar, androidx.navigation.fragment.NavHostFragment.findNavController(this))

        binding.recyclerBuyAgain.adapter = adapter
        val decoration = DividerDecoration(
            requireContext(),
            RecyclerView.VERTICAL,
            R.dimen.cart_category_products_spacing,
            R.color.shopping_list_divider
        )
        // Dividers are drawn above the first row and below the last, not only between rows.
        decoration.drawAfterLast = true
        decoration.drawBeforeFirst = true
        binding.recyclerBuyAgain.addItemDecoration(decoration)

        // Select all marks every orderable item, unticking it unmarks them all.
        binding.checkboxSelectAll.setOnCheckedChangeListener { _, checked ->
            viewModel.mutableState.update { state ->
                state.copy(items = state.items.map { BuyAgainItem.copyWithAmount(it, it.amount, checked && it.canOrder) })
            }
        }
        binding.btnAddSelectedToCart.setOnClickListener {
            // Runs in viewModelScope, so the add-to-cart work outlives this view and is cancelled
            // only when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.addSelectedToCartCoroutine() }
        }

        // Fresh observers bound to this fragment are built for every state, and the loading
        // observer also receives the state itself.
        collectWithLifecycle(viewModel.state) { uiState ->
            s_2.H(
                this@BuyAgainFragment,
                uiState,
                BuyAgainSuccessObserver(this@BuyAgainFragment),
                BuyAgainErrorObserver(this@BuyAgainFragment),
                BuyAgainLoadingObserver(this@BuyAgainFragment, uiState)
            )
        }
    }
}
