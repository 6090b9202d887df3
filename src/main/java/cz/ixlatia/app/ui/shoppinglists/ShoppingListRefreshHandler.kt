package cz.ixlatia.app.ui.shoppinglists

import androidx.lifecycle.x0_2

class ShoppingListRefreshHandler(val fragment: ShoppingListFragment, val handle: x0_2) : (Boolean) -> Unit {
    /**
     * Only true triggers refresh(true); false leaves the view model untouched.
     */
    override fun invoke(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            val fragment = this.fragment
            fragment.viewModel.refresh(true)
            handle.f(false, "refresh")
        }
    }
}
