/*
 * Routes a click to one of six actions picked by an integer kind: clearing a product note,
 * choosing a language, filling a list name, running a bottom-sheet callback, sending a recipe
 * attribute slug as a query, or opening a premium deal link. Kinds 0 to 3 and 5 have branches. Any
 * other value, 4 included, runs the link branch.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import app.cart.items.CartItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.ixlatia.app.ui.language.LanguageSelectorAdapter
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListCreateNewDialogBase
import cz.ixlatia.chef.ui.search.RecipeSearchAdapter
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.premium.ui.binder.MembershipTextBinder
import app.landing.PremiumDealVo
import app.language.LanguageItem

/** Shared click listener; [kind] selects the action run on [target] with [payload]. */
class CartMenuClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val item = target as CartItemViewHolder
                val holder = payload as CartItem.ProductItem
                // Passes null as the product's note. In this branch item is the view holder and
                // holder is the product.
                item.cartActions.onProductNoteChanged(holder, null)
            }
            1 -> (target as LanguageSelectorAdapter).onItemClick.invoke(payload as LanguageItem)
            2 -> {
                val dialog = target as ShoppingListCreateNewDialogBase
                val content = payload as String
                // binding must be non-null here, because !! throws otherwise. The payload string
                // replaces the name input's text.
                dialog.binding!!.nameInput.setText(content)
            }
            3 -> {
                val dialog = target as BottomSheetDialog
                val block = payload as Function0<Unit>
                dialog.dismiss()
                block.invoke()
            }
            5 -> (target as RecipeSearchAdapter).itemClickListener.onQueryChanged((payload as ChefRecipeAttribute).slug)
            else -> (target as MembershipTextBinder).listener.openLink((payload as PremiumDealVo).url)
        }
    }
}
