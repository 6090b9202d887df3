/*
 * Shows the generic unexpected-error message as a long toast for any registration UiError,
 * ignoring its content; requireContext throws if the fragment is detached.
 */
package cz.ixlatia.baby_club.ui.fragment

import android.widget.Toast
import com.sezamo.app.R
import cz.ixlatia.framework.uiState.UiError

class RegistrationErrorToastHandler(
    private val fragment: BabyClubRegistrationFragment,
) : Function1<UiError, Unit> {
    override fun invoke(error: UiError) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.common_error_unexpected), Toast.LENGTH_LONG).show()
    }
}
