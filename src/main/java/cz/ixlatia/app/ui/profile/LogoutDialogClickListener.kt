package cz.ixlatia.app.ui.profile

import androidx.lifecycle.viewModelScope
import android.content.DialogInterface
import cz.ixlatia.app.vm.profile.LogoutCoroutine
import kotlinx.coroutines.launch

class LogoutDialogClickListener(val fragment: UserProfileFragment) : DialogInterface.OnClickListener {
    /**
     * The which argument is ignored, so every button using this listener starts the coroutine.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(fragment.profileViewModel){
            // Runs the view model's coroutine in the scope bound to the view model
            this.viewModelScope.launch { LogoutCoroutine(this@with)() }
        }
    }
}
