package cz.ixlatia.app.ui.cart.adapter

import app.cart.items.CartItem
import app.ui.binding4.PriceRowBinding
import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.app.ui.complaint.pick.ComplaintPickCallbacks
import cz.ixlatia.app.ui.search.adapter.SearchSellerAdapter
import cz.ixlatia.app.ui.shoppinglists.addtolist.AddToListListener
import cz.ixlatia.chef.ui.recipedetail.ChefRecipeDetailImageAdapter
import cz.ixlatia.chef.ui.recipedetail.RecipeDetailView
import cz.ixlatia.domain.model.chef.ChefRecipeDetailImage
import cz.ixlatia.app.ui.filter.FilterOptionListener
import cz.ixlatia.app.ui.search.adapter.SearchCategoryAdapter
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListsCreateNewBottomSheetDialog
import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewViewModel
import cz.ixlatia.app.ui.complaint.success.ComplaintSuccessCallbacks
import cz.ixlatia.chef.ui.homepage.ChefHomepageNavigator
import cz.ixlatia.chef.ui.recipes.ChefRecipesCallbacks
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import deeplinks.DeeplinkClickListener
import search.items.SearchListItem

// The merged click listeners of the cart package call the screens' callbacks by these names; each
// is the callback the built screen calls for the same tap.

/** A complaint row's claimed pieces changed by [delta] (the pick screen's onReasonSelected). */
internal fun ComplaintPickCallbacks.onQuantityChanged(delta: Int, inventoryId: Long) = onReasonSelected(delta, inventoryId)

/** A filter parameter ticked. */
internal fun FilterOptionListener.onOptionSelected(option: FilterSelectedOption) = onOptionChecked(option)

/** A filter parameter unticked. */
internal fun FilterOptionListener.onOptionDeselected(option: FilterSelectedOption) = onOptionUnchecked(option)

/** A locked filter parameter released (the lock's onRemoveOption). */
internal fun FilterOptionListener.onOptionReset(option: FilterSelectedOption) = onRemoveOption(option)

/** A filter tag tapped. */
internal fun FilterOptionListener.onOptionClicked(option: FilterSelectedOption) = onSelectOption(option)

/** A search category row tapped. */
internal fun SearchCategoryAdapter.CategoryClickListener.onCategoryClick(item: SearchListItem.Category.CategoryItem) = onItemClick(item)

/** A deal's button: its deep link opened. */
internal fun DeeplinkClickListener.onDeepLink(link: String) = openLink(link)

/** A recommended recipe attribute tapped: it is added to the filter. */
internal fun ChefRecipesCallbacks.onAttributeClick(attribute: ChefRecipeAttribute) = onAttributeAdded(attribute)

/** The product sheet's create button: a list under [listName] with the sheet's product. */
internal fun ShoppingListsCreateNewViewModel.createList(listName: String) =
    createShoppingList(listName, ShoppingListsCreateNewBottomSheetDialog.DEFAULT_MODE)

/** A claimed item's photo link: the claim is opened for its pictures (the holder's onAddPicture). */
internal fun ComplaintSuccessCallbacks.openClaim(warrantyClaimId: Long) = onOrderSelected(warrantyClaimId)

/** The contact's e-mail link: customer care's address, absent when the config has none. */
internal fun CustomerCare.contactLink(): String? = email

/** A recipe carousel's "see all": the recipes of the attribute's slug. */
internal fun ChefHomepageNavigator.openBySlug(slug: String) = openRecipe(slug)

/** A cart row's product added back: the cart screen's onProductAdd and onProductKeep both restore it. */
internal fun CartAdapter.CartListener.onProductAdd(item: CartItem.ProductItem) = onProductKeep(item)

/** Customer care's phone row: the dialer opens with the number (as the complaint screen's phone tap does); none, nothing. */
internal fun PriceRowBinding.callPhone(phone: String?) {
    if (phone != null) x0_2.w(root.context, phone)
}

/** A pharma seller's link tapped. */
internal fun SearchSellerAdapter.SellerClickListener.onLinkClick(item: SearchListItem.PharmaFooterItem.PharmaFooterLink) = onSellerClick(item)

/** A shopping list of the add-to-list sheet picked. */
internal fun AddToListListener.onListClick(listId: Long) = onListSelected(listId)

/** The recipe image list's listener. */
internal val ChefRecipeDetailImageAdapter.clickListener: RecipeDetailView
    get() = listener

/** A recipe image tapped, by its address (the image is its address alone). */
internal fun RecipeDetailView.onImageClick(url: String) = onImageClicked(ChefRecipeDetailImage(url))
