/*
 * Used as a view click callback, it ignores the view and reports a premium click to the holder's
 * listener.
 */
package cz.ixlatia.app.ui.timeslots.holder

import android.view.View

class ViewClickAction(
    private val holder: PremiumBannerHolder,
) : (View) -> Unit {

    override fun invoke(it: View) {
        holder.listener.onPremiumClick()
    }
}
