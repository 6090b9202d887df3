package cz.ixlatia.app.notifications

import com.fentetec.mobile.sdk.FentetecMobile
import cz.ixlatia.app.auth.AuthResult
import io.reactivex.functions.Consumer
import logging.Logger

/**
 * After a login, the marketing SDK's device record names the signed-in user (its id and e-mail),
 * as [FentetecUserInfoReset] unsets them on log-out. An answer without a user (a failed
 * login, a registration) changes nothing.
 */
class FentetecUserInfoSet : Consumer<AuthResult> {
    override fun accept(result: AuthResult) {
        val user = result.user ?: return
        Logger.log("setting fentetec user info")
        FentetecMobile.c(user.id.toString())
        FentetecMobile.d(user.email)
    }
}
