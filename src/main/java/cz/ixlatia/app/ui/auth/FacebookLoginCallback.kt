/*
 * Receives the Facebook SDK login outcome for the auth dashboard. On success it requires the email
 * permission, or shows a long toast and stops. Otherwise it builds a login request from the
 * Facebook user id and token, the promotion checkbox and any stored credentials token. It sends
 * the request through the view model's auth repository, moves results onto the main thread, and
 * marks processing when the request is subscribed. A cancel does nothing, and an error shows the
 * exception message in a short toast.
 */
package cz.ixlatia.app.ui.auth

import android.widget.Toast
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.sezamo.app.R
import cz.ixlatia.api.dto.request.login.FacebookLoginRequestDto
import cz.ixlatia.app.vm.auth.FacebookLoginProcessingStateSetter
import io.reactivex.android.schedulers.AndroidSchedulers

internal class FacebookLoginCallback(private val fragment: AuthDashboardFragment) : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        val token = loginResult.accessToken

        // Only a token whose granted permissions include "email" gets past this check, and no
        // request is sent without it.
        val emailGranted = token.permissions.contains("email")
        if (!emailGranted) {
            Toast.makeText(
                fragment.requireContext(), R.string.error_fb_permission_email_denied,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val viewModel = fragment.viewModel
        val isPromotionChecked = fragment.isPromotionChecked()
        val fbUid = token.userId
        val fbToken = token.token
        val authRepository = viewModel.authRepository
        // The stored (guest) token, if any, is sent along with the Facebook credentials and the
        // promotion opt-in.
        val login = authRepository.login(
            FacebookLoginRequestDto(fbUid, fbToken, isPromotionChecked, authRepository.getCredentials()?.token)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { FacebookLoginProcessingStateSetter(viewModel)(it) }
        val observer = viewModel.LoginResultObserver(viewModel.resultLiveData, null, null)
        // The observer writes into the view model's result LiveData and is kept on the view model
        // after it is subscribed.
        login.subscribe(observer)
        viewModel.observer = observer
    }

    override fun onCancel() {
    }

    override fun onError(exception: FacebookException) {
        Toast.makeText(fragment.requireContext(), exception.message, Toast.LENGTH_SHORT).show()
    }
}
