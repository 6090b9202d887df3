package cz.ixlatia.app.ui.profile

import android.content.DialogInterface
import androidx.compose.foundation.layout.u2_2
import cz.ixlatia.app.vm.profile.ForgetCardCoroutine
import kotlinx.coroutines.launch

class LogoutDialogClickListener(val fragment: UserProfileFragment) : DialogInterface.OnClickListener {
    /**
     * The which argument is ignored, so every button using this listener starts the coroutine.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(fragment.profileViewModel){
            // Runs the view model's coroutine in the scope bound to the view model
            u2_2.l(this).launch(block = ForgetCardCoroutine(this, null))
        }
    }
}
