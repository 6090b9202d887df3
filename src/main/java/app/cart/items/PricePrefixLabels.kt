/*
 * Gives each price prefix its label: string resources for the bottle and crate deposits, and an
 * empty string for APPROX.
 */
package app.cart.items

import android.content.Context
import com.sezamo.app.R
import cz.ixlatia.domain.model.price.PriceSkeleton

object PricePrefixLabels {
    fun getPrefixLabel(prefix: PriceSkeleton.Prefix, context: Context): String = when (prefix) {
        PriceSkeleton.Prefix.BOTTLE_PRICE -> context.getString(R.string.cart_deposit)
        PriceSkeleton.Prefix.CRATE_PRICE -> context.getString(R.string.cart_crate_deposit)
        PriceSkeleton.Prefix.APPROX -> ""
    }
}
