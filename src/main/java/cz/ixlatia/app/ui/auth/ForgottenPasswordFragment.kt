/*
 * Lets the user request a password reset for an email address and shows a confirmation dialog
 * afterwards. Tapping submit sends the request through the repository's password reset API on an
 * IO thread, maps each response through a SortingResponseConverter, and delivers it on the main
 * thread to a ForgottenPasswordObserver kept as the view model's pendingRequest. Results published
 * on resetPasswordResult are handed to a ForgottenPasswordResultObserver. When the confirmation
 * dialog is dismissed, the back callback runs, which cancels any pending request and pops the back
 * stack. The typed email and whether the dialog is showing survive recreation through the saved
 * state bundle.
 */
package cz.ixlatia.app.ui.auth

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.analytics.ScreenView
import com.google.android.play.core.assetpacks.x0_2
import com.sezamo.app.R
import cz.ixlatia.api.dto.request.login.ForgottenPasswordRequestDto
import cz.ixlatia.api.SortingResponseConverter
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.auth.AuthViewModel
import cz.ixlatia.app.vm.auth.ForgottenPasswordObserver
import app.ui.binding4.ForgottenPasswordBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgottenPasswordFragment : NavigationFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreen(ScreenView(13, ScreenId.ForgotPassword, "Reset password"))
    }

    private val navArgs: ForgottenPasswordFragmentArgs by navArgs()

    private val viewModel by viewModel<AuthViewModel>()

    /**
     * Holds the two subscriptions on the username field and is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    var binding: ForgottenPasswordBinding? = null
    private var confirmDialog: AlertDialog? = null


    /**
     * Constructed disabled, so the dispatcher skips it until it is enabled; the confirmation
     * dialog's dismiss listener calls handleOnBackPressed directly.
     */
    internal val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Disposes any in-flight reset request and drops the reference before leaving the
            // screen.
            viewModel.pendingRequest?.dispose()
            viewModel.pendingRequest = null
            navController().popBackStack()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the view's lifecycle owner, so observation stops when the view is destroyed; each
        // result goes through handleIfNotHandled with an observer bound to this fragment.
        viewModel.resetPasswordResult.observe(viewLifecycleOwner) {
            it.handleIfNotHandled(ForgottenPasswordResultObserver(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One move transition is shared by the shared-element enter and return animations.
        TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move).also {
            sharedElementEnterTransition = it
            sharedElementReturnTransition = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ForgottenPasswordBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        // The listener is removed before dismissing so that tearing down the view does not run the
        // back callback and pop the back stack.
        confirmDialog?.setOnDismissListener(null)
        confirmDialog?.dismiss()
        confirmDialog = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val binding = binding!!
        // These keys are read back in onViewCreated.
        outState.putString("state.email", binding.fpUsername.text.toString())
        // The safe call gives null when there is no dialog, and comparing with true turns that
        // into false.
        outState.putBoolean("state.confirmShow", confirmDialog?.isShowing == true)
    }

    override fun onStop() {
        hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        setupToolbar(binding.fpToolbar.toolbar, navController(), null)
        // Registered with the view's lifecycle owner, so the callback is removed together with the
        // view.
        requireAppCompatActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.fpSubmit.setOnClickListener {
            val layoutInflater = LayoutInflater.from(requireContext())
            // Inflated without attaching to a parent, only to hold a copy of the username text
            // that becomes the email.
            val input = layoutInflater.inflate(R.layout.include_text_input, this.view as ViewGroup, false)
                .findViewById<EditText>(R.id.input)!!
            input.setText(binding.fpUsername.text)

            val email = input.text.toString()
            val passwordResetService = viewModel.authRepository.passwordResetService
            val statusMapper = SortingResponseConverter(passwordResetService)
            val observer = ForgottenPasswordObserver(viewModel, email)
            // The network call runs on the IO scheduler, and the observer receives mapped results
            // on the main thread.
            passwordResetService.api.forgottenPassword("v2", ForgottenPasswordRequestDto(email))
                .map { statusMapper(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
            // Stored so the back callback can dispose it if the user leaves before a result
            // arrives.
            viewModel.pendingRequest = observer

            AnalyticsTracker.dispatchEvent(
                AnalyticsEventType.AuthClick,
                EventExtras(
                    hashMapOf(
                        "label" to AuthTrackingEvent.ForgotPassword.eventName,
                        "category" to "Auth",
                        "action" to "button_click",
                        "event_name" to "Reset_password",
                        "auth_method" to null
                    )
                )
            )
        }

        // This stream only sets the field's error text; the second stream on the same field
        // toggles the submit button.
        x0_2.W(binding.fpUsername)
            // An empty field is not marked as invalid
            .map { it || binding.fpUsername.text.isNullOrEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isValid ->
                binding.fpUsernameInput.error = if (isValid) "" else getString(R.string.forgotten_password_username_error)
            }.also { disposables.add(it) }

        x0_2.W(binding.fpUsername)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isValid ->
                binding.fpSubmit.isEnabled = isValid
            }.also { disposables.add(it) }

        // The saved text takes precedence, then the navigation argument, and finally an empty
        // string.
        val email = savedInstanceState?.getString("state.email", null) ?: navArgs.email ?: ""
        // The dialog is shown again only if it was showing when the state was saved.
        if (savedInstanceState != null && savedInstanceState.getBoolean("state.confirmShow", false)) {
            showConfirmation(email)
        }
        binding.fpUsername.setText(email)
    }

    fun showConfirmation(email: String) {
        val currentEntry = navController().currentDestination
        // Shows nothing unless the current destination is still this screen, so no dialog appears
        // after navigation has moved on.
        if (currentEntry?.id != R.id.forgottenPassword) return

        confirmDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.forgotten_password_confirmation_screen_title)
            // The overload that takes FROM_HTML_MODE_LEGACY exists from API 24; older devices use
            // the deprecated single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setMessage(Html.fromHtml(getString(R.string.forgotten_password_confirmation_success_message, email), Html.FROM_HTML_MODE_LEGACY))
            } else {
                @Suppress("DEPRECATION")
                setMessage(Html.fromHtml(getString(R.string.forgotten_password_confirmation_success_message, email)))
            }
            setPositiveButton(R.string.bt_ok, null)
            // Any dismissal, whether through OK or otherwise, clears the reference and leaves the
            // screen through the back callback.
            setOnDismissListener {
                confirmDialog = null
                backCallback.handleOnBackPressed()
            }
        }.create()

        confirmDialog?.show()
    }

}
