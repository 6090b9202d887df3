/*
 * Forwards a WhatsApp tap to the holder's help listener, passing the description captured when
 * this listener was built.
 */
package cz.ixlatia.app.ui.profile

import android.view.View
import product.ProductInfo

class HelpWhatsAppClickListener(
        private val viewHolder: HelpActionsViewHolder,
        private val helpInfo: ProductInfo,
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.helpActionsClickListener.onWhatsAppClick(helpInfo.description)
    }
}
