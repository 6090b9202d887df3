/*
 * Shows a short toast confirming the forget-card action; requireContext throws if the fragment is
 * not attached.
 */
package cz.ixlatia.app.ui.profile

import android.widget.Toast
import com.sezamo.app.R

class ForgetCardToastHandler(
    private val fragment: UserProfileFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        Toast.makeText(fragment.requireContext(), R.string.confirm_message_forget_card, Toast.LENGTH_SHORT).show()
    }
}
