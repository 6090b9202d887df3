/*
 * Maps each Sort value to the string resource for its label.
 */
package app.category

import androidx.annotation.StringRes

import com.sezamo.app.R

import cz.ixlatia.domain.model.Sort

@StringRes
fun Sort.getLabelResId(): Int {
    // The when has no else branch, so adding a Sort constant stops compilation until it gets a
    // label here.
    return when (this) {
        Sort.RECOMMENDED -> R.string.sort_popularity
        Sort.EXPIRATION -> R.string.sort_expiration
        Sort.PRICE_ASC -> R.string.sort_price_asc
        Sort.PRICE_DESC -> R.string.sort_price_desc
        Sort.PRICE_UNIT_ASC -> R.string.sort_price_unit_asc
        Sort.NAME -> R.string.sort_name
        Sort.FAVORITES_BOUGHT_MOST -> R.string.sort_favorites_bought_most
        Sort.FAVORITES_BOUGHT_LAST -> R.string.sort_favorites_bought_latest
    }
}
