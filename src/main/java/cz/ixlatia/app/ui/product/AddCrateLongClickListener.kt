/*
 * Hands a long press to the fragment's cart listener to add a crate.
 */
package cz.ixlatia.app.ui.product

import android.view.View

class AddCrateLongClickListener(val fragment: ProductDetailFragment) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        fragment.cartListener.addCrateToCart(view)

        // Returning true consumes the long press, so no click follows.
        return true
    }
}
