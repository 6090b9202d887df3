package cz.ixlatia.app.ui.order

import android.content.DialogInterface
import cz.ixlatia.app.ui.auth.ToAuthDashboardAction
import cz.ixlatia.app.vo.AuthScreenState

/**
 * The login button of the dialog shown when a guest's e-mail already has an account
 * (CustomerInfoObserver): the login screen opens with that e-mail filled in.
 */
class LoginPromptClickListener(private val fragment: OrderReviewFragment, private val email: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val action = ToAuthDashboardAction(AuthScreenState.LOGIN)
        @Suppress("UNCHECKED_CAST")
        (action.arguments as java.util.HashMap<String, Any?>)["prefilledEmail"] = email
        fragment.navController().navigate(action)
    }
}
