/*
 * Turns one view click into one of five actions, picked by the integer kind given at construction.
 * The two captured values are cast to whatever types that kind expects. Kinds 0, 1 and 3 and the
 * fallback branch pass the click straight on to a fragment or a listener. Kind 2 starts a
 * meal-voucher payment whose path depends on the selected provider.
 */
package cz.ixlatia.app.ui.cart

import android.view.View
import androidx.lifecycle.viewModelScope
import app.chef.recipe.ChefListItem
import cz.ixlatia.app.ui.homepage.BannerAdapter
import cz.ixlatia.app.ui.profile.mealVouchers.MealVouchersFragment
import cz.ixlatia.app.ui.shoppinglists.ShoppingListItem
import cz.ixlatia.app.vm.MealVouchersUiState
import cz.ixlatia.chef.ui.recipedetail.RecipeDetailAdapter
import cz.ixlatia.domain.model.homepage.HomepageBanner
import cz.ixlatia.domain.model.mealVouchers.MealVouchersAdyenPaymentInfo
import cz.ixlatia.domain.model.mealVouchers.VoucherProviderType
import cz.ixlatia.domain.model.product.ProductRoot
import kotlinx.coroutines.launch
import app.shoppinglist.product.ShoppingListProductViewHolder
import product.data.ProductQuantityData

/**
 * Click listener shared by several screens; [_kind] selects which one it serves.
 */
class CartClickListener(
    val _kind: Int,
    val _capture0: Any?,
    val _capture1: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The casts in each branch throw ClassCastException on click if the captures don't match
        // the kind. Any kind other than 0 to 3 goes to the recipe source branch.
        when (_kind) {
            0 -> {
                val fragment = _capture0 as CartFragment
                val root = _capture1 as ProductRoot
                fragment.onProductClick(root, null)
            }
            1 -> {
                val adapter = _capture0 as BannerAdapter
                val banner = _capture1 as HomepageBanner
                val appUrl = banner.appUrl
                adapter.listener.openAppUrl(appUrl)
            }
            2 -> {
                val state = _capture0 as MealVouchersUiState
                val fragment = _capture1 as MealVouchersFragment
                // Amount and enabled flag are read here, before any coroutine launches, so the
                // payment uses the selection as it stood at click time.
                val selection = state.selection
                val amount = selection.amount
                val isEnabled = selection.isEnabled
                // A null provider, or a type other than these two, makes the click do nothing.
                when (selection.provider?.type) {
                    VoucherProviderType.EDENRED -> {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch {
                            viewModel.payWithVoucher(amount, isEnabled)
                        }
                    }
                    VoucherProviderType.ADYEN -> {
                        val viewModel = fragment.viewModel
                        val info = MealVouchersAdyenPaymentInfo(amount, isEnabled)
                        // The Adyen info is saved synchronously inside the click handler. Only
                        // after that does the payment coroutine start on the IO dispatcher, so the
                        // save has returned before startAdyenPayment runs.
                        viewModel.saveAdyenPaymentInfoUseCase.repository.saveAdyenPaymentInfo(info)
                        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
                            viewModel.startAdyenPayment()
                        }
                    }
                    else -> {}
                }
            }
            3 -> {
                val holder = _capture0 as ShoppingListProductViewHolder
                val item = _capture1 as ShoppingListItem.Product
                // Available quantity comes from the library default converted to Int. The two
                // nulls are passed through to ProductQuantityData as given.
                val available = ProductQuantityData.DEFAULT_AVAILABLE.toInt()
                val data = ProductQuantityData(item.productId, null, null, item.quantity, available)
                holder.listener.onAddToCart(data)
            }
            else -> {
                val adapter = _capture0 as RecipeDetailAdapter
                val item = _capture1 as ChefListItem.Source
                adapter.listener.onSourceClick(item.link)
            }
        }
    }
}
