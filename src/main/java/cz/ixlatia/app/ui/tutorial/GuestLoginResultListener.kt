/*
 * Acts on the result of the guest login bottom sheet. The guest login choice starts a guest login
 * through the auth view model's repository, the signup choice opens registration, and the result
 * is cleared afterwards in every case.
 */
package cz.ixlatia.app.ui.tutorial

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import cz.ixlatia.api.dto.request.login.GuestLoginRequestDto
import cz.ixlatia.app.ui.auth.GuestLoginBottomSheetDialog
import cz.ixlatia.app.vm.auth.GuestLoginProcessingStateSetter

class GuestLoginResultListener(private val fragment: TutorialFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Enum constants are singletons, so the identity checks below match the action stored in
        // the bundle; a missing or different value only clears the result.
        val action = result.get("guest_login_dialog_action")
        if (action === GuestLoginBottomSheetDialog.GuestLoginAction.GUEST_LOGIN) {
            val viewModel = fragment.authViewModel
            // Drop the previous login observer before replacing it
            viewModel.observer?.dispose()
            val authRepository = viewModel.authRepository
            val source = authRepository
                .login(GuestLoginRequestDto(null))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            val onSubscribe = GuestLoginProcessingStateSetter(viewModel)
            // The processing state is set when the subscription starts, before any result arrives
            // on the main thread.
            val withSubscribeHook = source.doOnSubscribe { onSubscribe(it) }
            val resultObserver = viewModel.LoginResultObserver(viewModel.resultLiveData, null, null)
            withSubscribeHook.subscribe(resultObserver)
            // Stored so the next guest login can dispose it first.
            viewModel.observer = resultObserver
        } else if (action === GuestLoginBottomSheetDialog.GuestLoginAction.SIGNUP) {
            fragment.openRegistration()
        }
        // Cleared in every branch so the stored action is not delivered again.
        fragment.parentFragmentManager.clearFragmentResult("guest_login_dialog_action")
    }

}
