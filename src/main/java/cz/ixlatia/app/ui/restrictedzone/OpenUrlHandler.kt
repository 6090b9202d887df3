/*
 * Handles restricted zone events by passing the first GoToWeb URL and the fragment's context to
 * x0_2.h0.
 */
package cz.ixlatia.app.ui.restrictedzone

import com.google.android.play.core.assetpacks.x0_2

class OpenUrlHandler(private val fragment: RestrictedZoneFragment) : (RestrictedZoneEvent) -> Unit {
    override fun invoke(it: RestrictedZoneEvent) {
        if (it is RestrictedZoneEvent.GoToWeb) {
            // Does nothing when the URL list is empty or the fragment has no context.
            it.urls.firstOrNull()?.let { it1 -> fragment.context?.let { context -> x0_2.h0(context, it1) } }
        }
    }
}
