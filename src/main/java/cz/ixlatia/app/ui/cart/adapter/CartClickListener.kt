/*
 * Turns one View.OnClickListener class into the click handler for many unrelated screens.
 * caseIndex picks a branch, and that branch casts owner and payload to the types it expects, then
 * forwards the click to the owner's callbacks, navigator or dialog. Each instance keeps only its
 * three constructor values, and nothing carries over between clicks. If caseIndex is paired with
 * an owner or payload of other types, the unchecked casts throw ClassCastException when the view
 * is clicked, so each instance must be built with the exact pair its branch names.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import app.checkout.model.ApplicationState
import app.cart.items.CartItem
import app.chef.recipe.ChefSearchItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.skydoves.balloon.Balloon
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint2.ComplaintReasonSelectedListener
import app.complaint2.ComplaintSuccessViewHolder
import cz.ixlatia.app.auth.AuthNavigation.authDestination
import cz.ixlatia.app.ui.categories.viewholder.InfoBoxViewHolder
import cz.ixlatia.app.ui.complaint.success.ComplaintReasonPopup
import cz.ixlatia.app.ui.countryselect.CountrySelectFragment
import cz.ixlatia.app.ui.legal.LegalDocumentsAdapter
import cz.ixlatia.app.ui.product.adapters.tabs.productInfo.ConstraintNutrientViewHolder
import cz.ixlatia.app.vm.countryselect.CountrySelectViewModel
import cz.ixlatia.app.vm.product.ProductDetailListItem
import cz.ixlatia.chef.ui.search.RecipeSearchAdapter
import cz.ixlatia.common.context
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.model.others.LegalDocument

/**
 * caseIndex values 0 to 7 each have their own branch, and every other value, negatives included,
 * falls into the Balloon branch.
 */
class CartClickListener(val caseIndex: Int, val owner: Any, val payload: Any) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> run {
                val self = owner as CartItemViewHolder
                val item = payload as CartItem.ProductItem
                with(self) {
                    with(cartActions) {
                        // The amount update gets the item before onProductRemove() takes it out
                        // of the list.
                        onProductQuantityChange(item, CartSource.Cart)
                        onProductRemove(item)
                    }
                }
            }

            1 -> run {
                val self = owner as CatComponent.InfoBox
                val holder = payload as InfoBoxViewHolder
                // A null link makes the click do nothing; otherwise the navigator gets the link
                // together with the box id and its category id.
                val actionLink = self.link ?: return@run
                holder.navigator.onCategoryAction(
                    actionLink,
                    self.id,
                    self.categoryId,
                )
            }

            2 -> run {
                val self = owner as ComplaintSuccessViewHolder
                val claimedItem = payload as ComplaintSuccessClaimedItemVo
                with(self) {
                    // The popup is anchored to the clicked view and lists the claimed item's
                    // reasons, and its listener is built from this holder and the same item so a
                    // choice is reported for that item.
                    ComplaintReasonPopup(
                        context,
                        view!!,
                        claimedItem.reasons,
                        ComplaintReasonSelectedListener(this, claimedItem),
                    ).show()
                }
            }

            3 -> run {
                val self = owner as CountrySelectFragment
                val appState = payload as ApplicationState
                self.apply {
                    val viewModel = countryViewModel as CountrySelectViewModel
                    // The tenant id is written before navigating so the next screen sees the
                    // chosen country; if countriesSubject holds no value yet, tenantId is set to
                    // null.
                    viewModel.countryPreferences.tenantId = viewModel.countriesSubject.value?.countryCode
                    navigator().navigate(authDestination(appState.userState, true))
                }
            }

            4 -> run {
                val self = owner as LegalDocumentsAdapter.DocumentViewHolder
                val document = payload as LegalDocument
                with(self) {
                    documentClick(document)
                }
            }

            5 -> run {
                val self = owner as ConstraintNutrientViewHolder
                val ingredient = payload as ProductDetailListItem.IngredientItem
                self.onClickListener.onTextSelected(ingredient.url)
            }
            6 -> {
                val self = owner as BottomSheetDialog
                val onClose = payload as () -> Unit
                with(self) {
                    // The sheet is dismissed first, and the caller's callback runs after it.
                    dismiss()
                    onClose.invoke()
                }
            }
            7 -> {
                val self = owner as RecipeSearchAdapter
                val item = payload as ChefSearchItem.SearchSuggestion
                with(self) {
                    itemClickListener.onRecipeClicked(item.recipeId)
                }
            }
            else -> {
                val self = owner as (View) -> Unit
                val balloon = payload as Balloon
                // The wrapped callback receives the clicked view before the balloon is dismissed.
                self(view!!)
                balloon.dismiss()
            }
        }
    }
}
