/*
 * Shows the guest login button when the flag is true, and otherwise removes it from the layout
 * with GONE.
 */
package cz.ixlatia.app.ui.tutorial

import android.view.View

class GuestLoginVisibilityObserver(private val fragment: TutorialFragment) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        fragment.binding!!.guestLogin.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

}
