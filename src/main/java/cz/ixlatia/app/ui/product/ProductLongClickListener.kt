/*
 * Shows a balloon anchored to the pressed view and consumes the long click.
 */
package cz.ixlatia.app.ui.product

import android.view.View

class ProductLongClickListener(val fragment: ProductDetailFragment): View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        fragment.showBalloon(v)
        return true
    }
}
