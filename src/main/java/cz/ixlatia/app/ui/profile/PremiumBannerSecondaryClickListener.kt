/*
 * Sends a tap on the banner's secondary button to the holder's optional listener, the same
 * callback the primary button uses.
 */
package cz.ixlatia.app.ui.profile

import android.view.View

class PremiumBannerSecondaryClickListener(private val viewHolder: UserPremiumViewHolder) :
    View.OnClickListener {

    override fun onClick(view: View) {
        viewHolder.clickListener?.onPremiumClick()
    }
}
