/*
 * Handles the confirm click on the delete-account dialog. It launches the view model's deletion
 * coroutine in viewModelScope, so the work outlives the dialog and is cancelled only when the view
 * model is cleared.
 */
package cz.ixlatia.app.ui.profile

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.profile.deleteAccountCoroutine
import kotlinx.coroutines.launch

class UserProfileDialogConfirmClickListener(private val fragment: UserProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.getProfileViewModel()
        viewModel.viewModelScope.launch { viewModel.deleteAccountCoroutine() }
    }
}
