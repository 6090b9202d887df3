/*
 * Applies each CartUiState to the cart screen. For a non-empty cart it picks which shopping-list
 * menu item is shown and can show a tutorial balloon. It may trigger a one-time tooltip load. It
 * then sets panel visibility from whether adapterData is empty, submits the list and fills the
 * empty-state texts. The fragment's binding and menu items are read directly, so this expects the
 * fragment's view and menu to exist.
 */
package cz.ixlatia.app.ui.cart

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.MaterialToolbar
import cz.ixlatia.app.vm.cart.CartUiState
import cz.ixlatia.app.vm.cart.loadTooltip
import com.sezamo.app.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Renders [CartUiState] into the cart screen:
 * menu items, toolbar, empty state, list adapter, tooltip, sync error.
 */
class CartStateRenderer(private val fragment: CartFragment) : (CartUiState) -> Unit {

    override fun invoke(successState: CartUiState) {
        val isCartEmpty = successState.isCartEmpty
        val shoppingListState = successState.shoppingListState

        if (!isCartEmpty) {
            if (shoppingListState.enabled) {
                // An id of 0 means the cart has no shopping list yet, so creation is offered and
                // active. With a list, a changed cart offers update; otherwise create stays
                // visible but disabled.
                if (shoppingListState.shoppingListId == 0L) {
                    fragment.createShoppingListMenuItem?.apply {
                        isVisible = true
                        isEnabled = true
                        icon = AppCompatResources.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_cart_sl_add_active,
                        )
                    }
                    fragment.updateShoppingListMenuItem?.isVisible = false
                } else if (shoppingListState.cartChanged) {
                    fragment.createShoppingListMenuItem?.isVisible = false
                    fragment.updateShoppingListMenuItem?.isVisible = true
                } else {
                    fragment.createShoppingListMenuItem?.apply {
                        isVisible = true
                        isEnabled = false
                        icon = AppCompatResources.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_cart_sl_add_inactive,
                        )
                    }
                    fragment.updateShoppingListMenuItem?.isVisible = false
                }
            }
            val toolbar = fragment.binding!!.loadingOverlay.toolbar as MaterialToolbar
            val item = toolbar.findViewById<View>(R.id.item_create_shopping_list)
            // The tutorial is offered only when the toolbar view for the create item exists, and
            // handleIfNotHandled shows it at most once.
            item?.let { successState.tutorial?.handleIfNotHandled(TutorialBalloonPresenter(fragment, it)) }
        } else {
            fragment.createShoppingListMenuItem?.isVisible = false
            fragment.updateShoppingListMenuItem?.isVisible = false
        }

        if (shoppingListState.enabled && successState.shouldLoadTooltip) {
            val model = fragment.cartViewModel
            // The flag is cleared before launching, so later state emissions do not start another
            // tooltip load.
            model.uiState.update { model.uiState.value.copy(shouldLoadTooltip = false) }
            model.viewModelScope.launch { model.loadTooltip() }
        }

        val binding = fragment.binding!!
        // Every visibility below depends only on whether adapterData is empty, so the empty state
        // and the list, summary and banners are never shown together.
        fragment.clearMenuItem?.isVisible = successState.adapterData.isNotEmpty()
        binding.essentialBanners.bannersRoot.visibility =
            if (successState.adapterData.isNotEmpty()) View.VISIBLE else View.GONE
        binding.noConnectionOverlay.root.visibility = View.GONE
        binding.noData.root.visibility =
            if (successState.adapterData.isEmpty()) View.VISIBLE else View.GONE
        binding.recycler.visibility =
            if (successState.adapterData.isNotEmpty()) View.VISIBLE else View.GONE
        binding.summary.root.visibility =
            if (successState.adapterData.isNotEmpty()) View.VISIBLE else View.GONE

        fragment.cartAdapter.submitList(successState.adapterData)
        // This runs on every emission with an empty list, so loadButtonsData may be launched
        // repeatedly.
        if (successState.adapterData.isEmpty()) {
            val model = fragment.cartViewModel
            model.viewModelScope.launch { model.loadButtonsData() }
        }
        binding.noData.btnPastOrders.visibility =
            if (successState.hasAnyPastOrders) View.VISIBLE else View.GONE
        // A count of 0 prompts to create a list; for example, 3 formats the other string with 3.
        binding.noData.emptyText.text = when (successState.shoppingListsCount) {
            0 -> fragment.getString(R.string.cart_empty_state_create_shopping_list)
            else -> fragment.getString(
                R.string.cart_empty_state_your_shopping_lists,
                successState.shoppingListsCount,
            )
        }
        // The sync error is shown through a one-shot handler, so re-rendering the same state does
        // not repeat it.
        successState.cartSyncErrorMessage?.handleIfNotHandled(ShowMessageHandler(fragment))
    }
}
