/*
 * Used as a view click callback, it ignores the clicked view and runs the holder's premium click
 * callback.
 */
package cz.ixlatia.app.ui.timeslots.holder2

import android.view.View

class BannerClickAction(
    private val holder: PremiumBannerViewHolder,
) : (View) -> Unit {

    override fun invoke(it: View) {
        holder.onPremiumClick()
    }
}
