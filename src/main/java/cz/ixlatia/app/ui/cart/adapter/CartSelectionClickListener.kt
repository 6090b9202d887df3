/*
 * Routes a click to one of eight actions picked by an integer kind: changing a cart product
 * quantity, opening a message box item, lowering a complaint item's claimed pieces, toggling a
 * filter option, picking a search category, running a bottom-sheet callback, following a deals
 * deep link, or opening a recipe attribute. Target and payload must match the types each kind
 * casts to, or ClassCastException is thrown. Kinds 0 to 6 have branches, and every other value
 * runs the recipe branch.
 */
package cz.ixlatia.app.ui.cart.adapter

import app.analytics.AnalyticsTracker
import android.view.View
import androidx.compose.animation.core.h_2
import app.cart.items.CartItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import complaint.ComplaintRegularItem
import items.ComponentItem
import cz.ixlatia.app.ui.categories.MessageBoxAdapter
import cz.ixlatia.app.ui.filter.FilterAdapter
import cz.ixlatia.app.ui.filter.FilterOption
import cz.ixlatia.app.ui.search.adapter.SearchCategoryAdapter
import cz.ixlatia.baby_club.ui.fragment.BabyClubLandingAdapter
import cz.ixlatia.chef.ui.recipes.RecipesAdapter
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import app.shoppinglist.ui.ComplaintViewHolder
import search.items.SearchListItem
import user.SearchSuggestTarget

/** Shared click listener; [kind] selects the action run on [target] with [payload]. */
class CartSelectionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CartItemViewHolder).cartActions
                .onProductQuantityChange(payload as CartItem.ProductItem, CartSource.Cart)
            // The listener is nullable; with no listener set, the click does nothing.
            1 -> (target as MessageBoxAdapter).listener?.onMessageBoxClick(payload as CatComponent.MessageBox.Item)
            2 -> {
                val holder = target as ComplaintRegularItem
                val item = payload as ComplaintViewHolder
                // Mirrors kind 1 of CartActionClickListener. For example, claimedPieces 3 becomes
                // 2, the holder rebinds showing 2, and then the listener gets -1 with the
                // inventoryId.
                holder.claimedPieces -= 1
                item.bind(holder)
                item.listener.onQuantityChanged(-1, holder.inventoryId)
            }
            3 -> {
                val holder = target as FilterOption
                val item = payload as FilterAdapter
                val containerView = item
                val listener = containerView.listener
                // The option's current isSelected chooses the opposite call: a selected option is
                // deselected, and an unselected one is selected.
                if (holder.isSelected) listener.onOptionDeselected(h_2.F0(holder))
                else listener.onOptionSelected(h_2.F0(holder))
            }
            4 -> {
                val adapter = target as SearchCategoryAdapter.SearchCategoryViewHolder
                val item = payload as SearchListItem.Category.CategoryItem
                val containerView = adapter
                val listener = containerView.clickListener
                listener.onCategoryClick(item)
                // The event is tracked after the listener call, so a listener that throws skips
                // the analytics event.
                AnalyticsTracker.trackSearchSuggest(SearchSuggestTarget.CATEGORY)
            }
            5 -> {
                val dialog = target as BottomSheetDialog
                val block = payload as Function0<Unit>
                dialog.dismiss()
                block.invoke()
            }
            6 -> {
                val holder = target as BabyClubLandingAdapter.DealsViewHolder
                val item = payload as ComponentItem.DealsItem
                val containerView = holder
                // deepLinkListener receives the deal's navAction unchanged.
                val listener = containerView.deepLinkListener
                listener.onDeepLink(item.navAction)
            }
            else -> {
                val adapter = target as RecipesAdapter
                val item = payload as ChefRecipeAttribute
                val listener = adapter.listener
                listener.onAttributeClick(item)
            }
        }
    }
}
