/*
 * Applies a loaded buy-again state to the fragment: it submits the items to the adapter, labels
 * the select-all checkbox, sets the add-to-cart button, and forwards any pending added-items count
 * to BuyAgainResultObserver.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.sezamo.app.R
import cz.ixlatia.app.vm.profile.buyagain.BuyAgainUiState

internal class BuyAgainSuccessObserver(
    private val fragment: BuyAgainFragment
) : (BuyAgainUiState) -> Unit {
    override fun invoke(successState: BuyAgainUiState) {
        fragment.adapter.submitList(successState.items)
        fragment.binding.checkboxSelectAll.apply {
            val selectAllText = SpannableStringBuilder()
            selectAllText.append(fragment.getString(R.string.buy_again_select_all))
            val unavailableItemsCount = successState.unavailableItemsCount
            // With zero unavailable items, the label is only the select-all text.
            if (unavailableItemsCount > 0) {
                // The unavailable count is appended in bold red
                selectAllText.append(" ")
                val boldStyle = StyleSpan(Typeface.BOLD)
                // The colour span's start is read before append runs, because arguments evaluate
                // left to right, so both spans cover just the appended count. Example: a
                // 10-character label plus a space gives a start of 11, and appending 13 characters
                // gives an end of 24.
                val start = selectAllText.length
                selectAllText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.ds_red_60
                        )
                    ),
                    selectAllText.length,
                    selectAllText.append(
                        fragment.resources.getQuantityString(
                            R.plurals.buy_again_products_unavailable,
                            unavailableItemsCount,
                            unavailableItemsCount
                        )
                    ).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                selectAllText.setSpan(boldStyle, start, selectAllText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // SpannedString copies the builder into immutable text.
            text = SpannedString(selectAllText)
            // An empty list hides the checkbox.
            isVisible = successState.items.isNotEmpty()
        }
        fragment.binding.btnAddSelectedToCart.isEnabled = !successState.isLoading
        // When the count is null, the safe call skips the result observer.
        successState.successfullyAddedItemsCount?.handleIfNotHandled(
            BuyAgainResultObserver(fragment)
        )
    }
}
