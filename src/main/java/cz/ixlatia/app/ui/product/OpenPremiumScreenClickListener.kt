/*
 * Click handler that asks the fragment to open the premium screen.
 */
package cz.ixlatia.app.ui.product

import android.view.View

class OpenPremiumScreenClickListener(val fragment: ProductDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.openPremiumScreen()
    }
}
