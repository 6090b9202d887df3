/*
 * Global-layout listener that shows or hides the licence agreement link depending on how much of
 * the window is covered. It does nothing until the fragment has an activity and a content view.
 */
package cz.ixlatia.app.ui.auth

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

internal class LicenceLinkVisibilityListener(private val fragment: AuthDashboardFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        if (fragment.activity != null) {

            if (fragment.getActivityContentView() != null) {
                val r = Rect()

                fragment.getActivityContentView()!!.getWindowVisibleDisplayFrame(r)
                // Hide the link when something (e.g. the soft keyboard) covers more than 200 px of the window
                val heightDiff = fragment.getActivityContentView()!!.rootView.height - r.bottom
                (fragment.binding!!).regLicenceAgreementLink.setVisibility(
                    if (heightDiff > 200) View.GONE else View.VISIBLE
                )
            }
        }
    }
}
