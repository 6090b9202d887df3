/*
 * Drives a combined login and registration screen in which one view model state chooses which of
 * two included forms is shown, and switching to either form wires that form's input streams to
 * error messages and button enabling. Clicks on the submit, register, social, help and
 * forgotten-password views go to the view model, AuthScreenNavigator or the nav controller and
 * record a tracking event. onViewCreated sets up every observer and listener, may fill and submit
 * the login form from stored credentials, and applies the start state from the navigation
 * arguments once per fragment instance. Rx subscriptions share one CompositeDisposable that
 * onDestroyView clears, along with the layout listener added in onViewCreated.
 */
package cz.ixlatia.app.ui.auth

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.assetpacks.x0_2
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.sezamo.app.R

import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.utils.PasswordValidationFunction
import cz.ixlatia.app.usecases.AuthScreenNavigator
import cz.ixlatia.app.utils.NavOptionsInit
import cz.ixlatia.app.utils.observeResult
import cz.ixlatia.app.vm.auth.AuthViewModel
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.common.hideView
import cz.ixlatia.common.setVisible
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.common.toLiveData

import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView

import app.ui.binding4.AuthDashboardBinding

import io.reactivex.Observable
import settings.ExpiringStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class AuthDashboardFragment : NavigationFragment() {

    companion object {
        const val requestCode = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the login-form subscriptions; onDestroyView clears it, which cancels them but leaves
     * the container usable when the view is created again.
     */
    private val disposables = CompositeDisposable()
    val viewModel: AuthViewModel by viewModel()
    private val navArgs by navArgs<AuthDashboardFragmentArgs>()
    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AuthDashboardBinding
    /**
     * Lives on the fragment instance rather than the view, so it survives view recreation while
     * the fragment stays on the back stack. That keeps the auto-login and the start state from
     * navArgs to the first view creation only.
     */
    private var argsHandled: Boolean = false

    init {
        hasMenu = true
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    /**
     * Only the help item is handled: the event is tracked under the login state whatever form is
     * shown, then the help destination is opened.
     */
    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.dashHelp) {
            AuthScreenNavigator.trackAuthEvent(
                AuthScreenState.LOGIN,
                AuthTrackingEvent.Help,
                null
            )
            navController().navigate(R.id.actionToHelpFromDash, null, navOptions(NavOptionsInit), null)
        }
    }

    /**
     * getResult throws ApiException when sign-in failed, and the catch shows its message in a
     * toast. A login is sent only when both the account mail and the ID token are present; a
     * missing given or family name is sent as an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google sign-in flow
        if (requestCode == 2243) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val result = task.getResult(ApiException::class.java)
                val email = result.email
                val token = result.idToken
                val firstName = result.givenName ?: ""
                val lastName = result.familyName ?: ""
                if (email != null && token != null) {
                    viewModel.login(
                        email = email,
                        marketingConsent = isPromotionChecked(),
                        token = token,
                        firstName = firstName,
                        lastName = lastName,
                    )
                }
            } catch (apiException: ApiException) {
                Toast.makeText(
                    requireContext(), apiException.localizedMessage, Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and ignores the container argument; the
        // binding is kept for the observers and listeners set up in onViewCreated.
        return AuthDashboardBinding.inflate(layoutInflater).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        // Uses the same lazily created listener instance that onViewCreated added, since
        // removeOnGlobalLayoutListener only removes that exact object.
        getActivityContentView()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on every resume, not once per view.
        val toolbar = binding!!.toolbar
        setupToolbar(toolbar, findNavController(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getActivityContentView()?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        // Each result is passed to AuthResourceHandler only if it has not been handled yet, so a
        // result already dealt with is not handled again when the observer re-attaches.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            it.handleIfNotHandled(AuthResourceHandler(this))
        }

        // Runs on every state change, and each run shows one included form, hides the other and
        // sets the title, social button texts and switch label to match. Any state other than
        // LOGIN or REGISTER changes nothing.
        viewModel.screenState.observe(viewLifecycleOwner) { authTitleText ->
            val safeBinding: AuthDashboardBinding = binding!!
            val authOption: TextView = safeBinding.authOption
            val bindingSubtitle: TextView = safeBinding.authQuestion
            val registerInput = safeBinding.includeRegisterInput
            val loginInput = safeBinding.includeLoginInput

            when (authTitleText) {
                AuthScreenState.LOGIN -> {
                    val loginBinding = binding!!
                    val loginField: TextInputEditText = loginBinding.includeLoginInput.loginMailEdit
                    val passwordField: TextInputEditText = loginBinding.includeLoginInput.loginPassEdit

                    // Each mail value is mapped by EmailFieldValidator, and only values passing
                    // LoginMailFilter reach UsernameErrorLambda on the main thread; errors from
                    // the stream go to ThrowableLogger.
                    val oneScore = x0_2.W(loginField)
                        .map(EmailFieldValidator(loginField))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(LoginMailFilter)
                        .subscribe(UsernameErrorLambda(loginBinding, this), ThrowableLogger)
                    disposables.add(oneScore)

                    // distinctUntilChanged drops a password value equal to the previous one, so
                    // the error handler does not run twice for the same text.
                    x0_2.O(passwordField)
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(LoginPassFilter)
                        .subscribe(PasswordErrorLambda(loginBinding, this), ThrowableLogger)
                        .let {
                            disposables.add(it)
                        }

                    // combineLatest emits only after both the mail and the password streams have
                    // produced a value, and then again on every change of either.
                    // BooleanAndNotCombiner merges the two latest values, and what passes
                    // LoginFormFilter goes to ButtonEnabledLambda for the login button.
                    Observable.combineLatest(
                        x0_2.W(loginField).observeOn(AndroidSchedulers.mainThread()),
                        x0_2.O(passwordField).observeOn(AndroidSchedulers.mainThread()),
                        BooleanAndNotCombiner
                    ).observeOn(AndroidSchedulers.mainThread())
                        .filter(LoginFormFilter)
                        .subscribe(ButtonEnabledLambda(loginBinding))
                        .let {
                            disposables.add(it)
                        }

                    loginInput.root.show()
                    registerInput.root.hideView()

                    binding!!.screenTitle.setText(R.string.auth_login)
                    binding!!.dashFbLogin.setText(R.string.auth_facebook_login)
                    binding!!.dashGoogleLogin.setText(R.string.auth_google_login)
                    safeBinding.screenTitle.setText(R.string.auth_login)
                    safeBinding.dashFbLogin.setText(R.string.auth_facebook_login)
                    bindingSubtitle.setText(R.string.auth_new_customer)
                    authOption.setText(R.string.auth_create_account)
                }

                AuthScreenState.REGISTER -> {
                    val registerForm = binding!!.includeRegisterInput

                    // The register button's enabled state follows the view model's state LiveData
                    // rather than the text fields directly.
                    viewModel.state.observe(viewLifecycleOwner, SubmitButtonEnabler(registerForm))

                    val nameEdit: TextInputEditText = registerForm.registerNameEdit
                    // The name field stream is mapped by NonEmptyTextPredicate and observed as
                    // LiveData tied to the view lifecycle, so FullNameErrorUpdater stops receiving
                    // when the view is destroyed.
                    x0_2.P(nameEdit, 3)
                        .map(NonEmptyTextPredicate(registerForm))
                        .toLiveData()
                        .observe(viewLifecycleOwner, FullNameErrorUpdater(this, registerForm))

                    val passEdit: TextInputEditText = registerForm.registerPassEdit
                    val minCharactersMessage = getString(R.string.password_check_min_characters)
                    val availabilityCheck = UsernameAvailabilityCheck(this)
                    // skipInitialValue drops the event for the text already in the field. The 500
                    // ms debounce waits for a pause in typing, so typing four characters quickly
                    // and then stopping yields one check. switchMap drops a check still running
                    // when newer text arrives, so only the latest password's result is rendered.
                    passEdit.afterTextChangeEvents()
                        .skipInitialValue()
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .switchMap(PasswordValidationFunction(passEdit, minCharactersMessage, availabilityCheck))
                        .observeOn(AndroidSchedulers.mainThread())
                        .toLiveData()
                        .observe(viewLifecycleOwner, PasswordCheckRenderer(this))

                    val mailEdit: TextInputEditText = registerForm.registerMailEdit
                    // The register mail field is checked by EmailFieldFilledPredicate, and the
                    // result reaches UsernameErrorUpdater through lifecycle-bound LiveData.
                    x0_2.W(mailEdit)
                        .map(EmailFieldFilledPredicate(registerForm))
                        .toLiveData()
                        .observe(viewLifecycleOwner, UsernameErrorUpdater(this, registerForm))

                    loginInput.root.hideView()
                    registerInput.root.show()

                    binding!!.screenTitle.setText(R.string.auth_create_account)
                    binding!!.dashFbLogin.setText(R.string.auth_facebook_registration)
                    binding!!.dashGoogleLogin.setText(R.string.auth_google_registration)
                    bindingSubtitle.setText(R.string.auth_already_account)
                    authOption.setText(R.string.auth_login)
                }

                else -> Unit
            }
        }

        val email = navArgs.hashedEmail
        val preferences = viewModel.preferences
        // Both stored values must come back non-null to form a credentials pair; if either is
        // missing, no auto-login is tried.
        val fetchedLoginMail = ExpiringStore.getIfFresh(preferences, "mail")
        val fetchedLoginPass = ExpiringStore.getIfFresh(preferences, "password")
        val savedCredentials =
            if (fetchedLoginMail != null && fetchedLoginPass != null) fetchedLoginMail to fetchedLoginPass else null
        // Log in automatically when the argument matches the MD5 hash of the stored mail
        if (savedInstanceState == null && !argsHandled && email != null && savedCredentials != null) {
            val digest = MessageDigest.getInstance("MD5")
                .digest(savedCredentials.first.toByteArray(Charsets.UTF_8))
            // The sign argument 1 makes the digest a non-negative number, and toString(16) drops
            // leading zeros. A digest whose first byte is 0x0a gives a 31-character string, which
            // padStart brings back to the 32-character form compared against the argument.
            val mailHash = BigInteger(1, digest).toString(16)
            if (email == mailHash.padStart(32, '0')) {
                binding!!.includeLoginInput.loginMailEdit.setText(savedCredentials.first)
                binding!!.includeLoginInput.loginPassEdit.setText(savedCredentials.second)
                // Fills both login fields first because submitEmailLogin reads its mail and
                // password from those fields.
                submitEmailLogin()
            }
        }
        // Runs on every view creation with the argument set and after the auto-login check, so it
        // overwrites whatever the login mail field held.
        val savedEmailArg = navArgs.prefilledEmail
        if (savedEmailArg != null) {
            binding!!.includeLoginInput.loginMailEdit.setText(savedEmailArg)
        }

        val safeBinding = binding!!
        val editEmail: TextInputEditText =
            safeBinding.includeLoginInput.loginMailEdit
        val editFullName: TextInputEditText =
            safeBinding.includeRegisterInput.registerNameEdit

        // The event is tracked with the current screenState before the Facebook flow starts, so it
        // is logged as a login or a registration to match the visible form.
        safeBinding.dashFbLogin.setOnClickListener {
            AuthScreenNavigator.trackAuthEvent(
                screenState,
                AuthTrackingEvent.SocialLogin,
                LoginMethod.Facebook
            )
            AuthScreenNavigator.launchFacebookAuth(this)
        }
        safeBinding.dashGoogleLogin.setOnClickListener {
            AuthScreenNavigator.trackAuthEvent(
                screenState,
                AuthTrackingEvent.SocialLogin,
                LoginMethod.Google
            )
            AuthScreenNavigator.launchGoogleAuth(this)
        }
        val loginAgreementTextView =
            safeBinding.includeLoginInput.loginSubmit
        loginAgreementTextView.setOnClickListener {
            submitEmailLogin()
        }
        val registerButton =
            safeBinding.includeRegisterInput.buttonRegister
        // The register call reads all three fields at click time. The tracking event is sent after
        // the call, whatever its outcome.
        registerButton.setOnClickListener {
            val registerForm = binding!!.includeRegisterInput
            viewModel.register(
                email = registerForm.registerMailEdit.text.toString(),
                password = registerForm.registerPassEdit.text.toString(),
                username = registerForm.registerNameEdit.text.toString(),
                marketingConsent = isPromotionChecked(),
            )
            AuthScreenNavigator.trackAuthEvent(
                screenState,
                AuthTrackingEvent.Registration,
                LoginMethod.Credentials
            )
        }
        val resetPasswordForm: TextView =
            safeBinding.includeLoginInput.loginForgottenPassword

        // The forgotten-password screen, pre-filled with the login field's text (what the merged
        // ClickDispatcher's kind 1 does; it stays out of the build).
        resetPasswordForm.setOnClickListener {
            AuthScreenNavigator.trackAuthEvent(
                AuthScreenState.LOGIN,
                AuthTrackingEvent.ForgotPassword,
                null
            )
            // The mail field's text is read when the click happens, not when the listener is set.
            findNavController().navigate(
                ActionToForgotten().apply { arguments.put("email", binding!!.includeLoginInput.loginMailEdit.text.toString()) },
            )
        }
        val changeFormLabel: TextView = safeBinding.authOption

        // Toggles between the two forms: LOGIN goes to REGISTER, and any other state goes to
        // LOGIN. The state is tracked before it changes.
        changeFormLabel.setOnClickListener {
            val currentState: AuthScreenState = screenState
            AuthScreenNavigator.trackAuthEvent(
                currentState, AuthTrackingEvent.SwitchState, null
            )
            val loadRes =
                if (currentState == AuthScreenState.LOGIN) AuthScreenState.REGISTER else AuthScreenState.LOGIN
            viewModel.setState(loadRes)
        }
        // A null config is ignored. The separator shows when at least one social button does; for
        // example, Facebook off and Google on shows the Google button and the separator.
        viewModel.configRepository.authConfig.toLiveData().observe(viewLifecycleOwner) {
            it ?: return@observe
            val configBinding = binding!!
            configBinding.dashFbLogin.setVisible(it.facebookLoginEnabled)
            configBinding.dashGoogleLogin.setVisible(it.googleLoginEnabled)
            configBinding.promotionCheckbox.setVisible(it.marketingConsent)
            configBinding.separatorGroup.setVisible(it.facebookLoginEnabled || it.googleLoginEnabled)
        }
        viewModel.configRepository.mainModuleConfig?.toLiveData()?.observe(viewLifecycleOwner) { links ->
            links ?: return@observe
            // The disclaimer string is filled with the terms-of-use and GDPR values and parsed as
            // HTML. LinkMovementMethod then makes its links clickable.
            binding!!.regLicenceAgreementLink.text = getString(
                R.string.auth_agreement_disclaimer, links.termsOfUse, links.gdpr
            ).toHtmlSpanned()
            binding!!.regLicenceAgreementLink.movementMethod = LinkMovementMethod.getInstance()
        }
        // Placed after all observers are set up, so the first screenState emission finds every
        // listener in place.
        if (!argsHandled) {
            argsHandled = true
            viewModel.setState(navArgs.screenState)
        }
        // When a mail comes back from the destination through RegistrationMailBundler, the screen
        // switches to login and the mail is put into the login field.
        observeResult(
            RegistrationMailBundler(),
            findNavController()
        ) { mail: String ->
            viewModel.setState(AuthScreenState.LOGIN)
            binding!!.includeLoginInput.loginMailEdit.setText(mail)
        }
    }

    /**
     * Falls back to the login form's visibility when the LiveData has no value yet: a visible
     * login form means LOGIN, and anything else means REGISTER.
     */
    val screenState: AuthScreenState
        get() = viewModel.screenState.value
            ?: if (binding!!.includeLoginInput.root.visibility == View.VISIBLE) AuthScreenState.LOGIN else AuthScreenState.REGISTER

    /**
     * Beyond the base call, a screen view is logged only for LOGIN or REGISTER; any other state
     * logs nothing more.
     */
    override fun trackScreenView() {
        super.trackScreenView()
        val state = screenState
        if (state == AuthScreenState.LOGIN) {
            AnalyticsTracker.trackScreenView(
                ScreenView(
                    13, ScreenId.Login,
                    "Login"
                )
            )
        }
        if (state == AuthScreenState.REGISTER) {
            AnalyticsTracker.trackScreenView(
                ScreenView(
                    13, ScreenId.RegisterUser,
                    "Registration"
                )
            )
        }
    }

    /**
     * When the promotion checkbox is hidden (the config's marketingConsent is off), consent counts
     * as given and true is returned.
     */
    fun isPromotionChecked(): Boolean {
        return if (binding!!.promotionCheckbox.visibility == View.VISIBLE) binding!!.promotionCheckbox.isChecked else true
    }

    /**
     * Shared by the login button and the auto-login path. It reads both login fields at call time,
     * and the event is tracked after the call.
     */
    fun submitEmailLogin() {
        viewModel.login(
            email = binding!!.includeLoginInput.loginMailEdit.text.toString(),
            password = binding!!.includeLoginInput.loginPassEdit.text.toString(),
            marketingConsent = isPromotionChecked(),
        )
        AuthScreenNavigator.trackAuthEvent(
            screenState,
            AuthTrackingEvent.Login,
            LoginMethod.Credentials
        )
    }

    /**
     * Resolved on first access and cached for the fragment instance, so it keeps the content view
     * of the activity present at that moment.
     */
    private val activityContent: View? by lazy { activity?.findViewById<View>(android.R.id.content) }

    /**
     * Lazy, so the add in onViewCreated and the remove in onDestroyView get the same listener
     * instance.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        LicenceLinkVisibilityListener(this)
    }

    fun getActivityContentView(): View? {
        return activityContent
    }
}
