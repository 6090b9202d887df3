package cz.ixlatia.app.usecases.user

import app.core.LoginPromptListener

/**
 * Told by the wallet check when its login screen opens and when it ends (PaymentStatusHandler
 * hands it to WelvavioChecker). Nothing in the app follows these steps: the check's outcome comes
 * through its CheckListener.
 */
class LoginPromptUseCase : LoginPromptListener {
    override fun onLoginRequired() {}

    override fun onLoginFinished() {}
}
