/*
 * Drives the sign-in screen: each login or register call disposes the previous request, posts
 * Processing when the new one subscribes, and hands the repository's AuthResult to
 * LoginResultObserver. All outcomes land in the single resultLiveData, which the package's handler
 * classes also write. After a successful type-0 login the observer waits for a cart change and
 * then keeps publishing results from the cart summary through a subscription held in disposables.
 * Screen mode and form validity live in BehaviorSubjects exposed as LiveData.
 */
package cz.ixlatia.app.vm.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import cz.ixlatia.api.dto.request.login.AccessTokenRequestImplDto
import cz.ixlatia.api.dto.request.login.EmailLoginRequestDto
import cz.ixlatia.api.dto.request.login.GoogleLoginRequestDto
import cz.ixlatia.api.dto.request.login.UserDto
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.auth.AuthResult
import cz.ixlatia.app.repositories.PasswordStrengthRepository
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.repository.ConfigRepository
import app.validation.RegisterValidity
import app.validation.RegisterValidityImpl
import settings.ExpiringStore

class AuthViewModel(
    internal val authRepository: AuthManager,
    internal val cartRepository: CartRepository,
    internal val configRepository: ConfigRepository,
    internal val loginRepository: PasswordStrengthRepository,
    internal val preferences: ExpiringStore
) : ViewModel() {

    /**
     * The current login or register observer; replacing it disposes the old one first, so a
     * superseded request can no longer write a result.
     */
    internal var observer: io.reactivex.observers.DisposableObserver<Any>? = null

    /**
     * Holds the cart-driven subscriptions started after a type-0 login; they outlive the login
     * observer and end only in onCleared.
     */
    internal val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Shared result channel: Processing and stream errors arrive through postValue, while final
     * results use setValue, which only works on the main thread.
     */
    internal val resultLiveData = MutableLiveData<ConsumableEvent<Resource<AuthState>>>()
    val resetPasswordResult: LiveData<ConsumableEvent<Resource<AuthState>>> get() = resultLiveData

    /** The running password-reset request, so leaving the screen can drop it. */
    var pendingRequest: io.reactivex.disposables.Disposable? = null
    /**
     * Starts with all three validity flags false, so state has a value before the form is touched
     * and updateState finds one.
     */
    private val stateSubject = io.reactivex.subjects.BehaviorSubject.createDefault<RegisterValidity>(RegisterValidityImpl(false, false, false))
    val state: LiveData<RegisterValidity> = stateSubject.toLiveData(io.reactivex.BackpressureStrategy.LATEST)

    /**
     * Starts in LOGIN; setState pushes each later mode.
     */
    private val screenStateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(AuthScreenState.LOGIN)
    val screenState: LiveData<AuthScreenState> = screenStateSubject.toLiveData(io.reactivex.BackpressureStrategy.LATEST)

    /**
     * clear() disposes the cart subscriptions but leaves the container usable; then any login or
     * register still running is stopped.
     */
    override fun onCleared() {
        disposables.clear()
        observer?.dispose()
    }

    /** Google sign-in: the account's e-mail, name and ID token. */
    fun login(
        email: String, marketingConsent: Boolean, token: String,
        firstName: String, lastName: String
    ) {
        // The name joins first and last name with one space, e.g. Ada and Lee give "Ada Lee"; the
        // guest token is null when getCredentials returns null.
        val request = GoogleLoginRequestDto(
            email,
            "$firstName $lastName",
            email,
            token, marketingConsent, "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com",
            authRepository.getCredentials()?.token
        )
        observer?.dispose()
        val loginObserver = LoginResultObserver(resultLiveData, null, null)
        // The lifecycle wrapper calls GoogleLoginProcessingStateSetter on subscribe, so Processing
        // is posted before any network result; results are delivered on the main thread, as
        // LoginResultObserver's setValue calls require.
        io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(
            this@AuthViewModel.authRepository.login(request)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            { GoogleLoginProcessingStateSetter(this@AuthViewModel)(it) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe(loginObserver)
        observer = loginObserver
    }

    /** E-mail and password; a successful login remembers both for an hour. */
    fun login(email: String, password: String, marketingConsent: Boolean) {
        observer?.dispose()
        // Only this flow passes the credentials, so only an e-mail login stores them on success.
        val loginObserver = LoginResultObserver(resultLiveData, email, password)
        authRepository.login(EmailLoginRequestDto(email, password, marketingConsent, authRepository.getCredentials()?.token))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { EmailLoginProcessingStateSetter(this)(it) }
            .subscribe(loginObserver)
        observer = loginObserver
    }

    /** Creates the account; success ends without a user, so the screen asks to confirm the e-mail. */
    fun register(email: String, password: String, username: String, marketingConsent: Boolean) {
        observer?.dispose()
        // No credentials are passed, so a successful registration stores nothing in preferences.
        val registerObserver = LoginResultObserver(resultLiveData, null, null)
        authRepository.register(
            AccessTokenRequestImplDto(
                UserDto(password = password, email = email, name = username, advertising = marketingConsent,
                    guestToken = authRepository.getCredentials()?.token)
            )
        )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { RegisterProcessingStateSetter(this)(it) }
            .subscribe(registerObserver)
        observer = registerObserver
    }

    fun setState(state: AuthScreenState) {
        screenStateSubject.onNext(state)
    }

    /**
     * Applies block to the current validity and publishes its result; if the subject holds no
     * value, block is not called and nothing changes.
     */
    fun updateState(block: (RegisterValidity) -> RegisterValidity) {
        stateSubject.value?.let {
            stateSubject.onNext(block(it))
        }
    }

    /**
     * Inner class so it can reach preferences, cartRepository and disposables; mail and password
     * are non-null only for the e-mail login.
     */
    internal inner class LoginResultObserver(
        private val resultLv: MutableLiveData<ConsumableEvent<Resource<AuthState>>>,
        private val mail: String?,
        private val password: String?
    ) : io.reactivex.observers.DisposableObserver<Any>() {

        override fun onComplete() { /* NO-OP */ }

        /**
         * Logs the failure and reports a bare Error, unlike the status-based failure below, which
         * carries the server's message.
         */
        override fun onError(e: Throwable) {
            timber.log.Timber.Forest.v(e)
            logThrowableWithTag("SKILLZ LOGGER", e)
            resultLv.postValue(ConsumableEvent(Resource.Error()))
        }

        override fun onNext(result: Any) {
            (result as AuthResult)
                .let { authResult ->
                    val status = authResult.result
                    // Status 0 means success; any other value is reported as an error below.
                    if (status == 0) {
                        // Stored only when both are non-null, which happens for the e-mail login
                        // alone.
                        mail?.let { nonNullMail ->
                            password?.let { nonNullPassword ->
                                preferences.putWithExpiry("mail", nonNullMail)
                                preferences.putWithExpiry("password", nonNullPassword)
                            }
                        }
                        when (authResult.authType) {
                            // Type 0: the changes subject must emit true once (false is filtered
                            // out, take(1) stops after the first), then LoginChainFactory streams
                            // the cart summary and sets a result for each summary. Until a true
                            // arrives no result is set for this login. Errors anywhere in the
                            // chain end as Success with hasAddress false through the fallback
                            // handler.
                            0 -> {
                                // Wait for the first cart change, then resolve whether the user has an address
                                disposables
                                    .add(
                                        io.reactivex.internal.operators.observable.ObservableDoOnEach(
                                            (cartRepository.getChangesSubject() as io.reactivex.subjects.BehaviorSubject<Boolean>).filter(
                                                    IdentityBooleanLambda
                                                ).take(1
                                            ).flatMap { @Suppress("UNCHECKED_CAST") (LoginChainFactory(this@AuthViewModel, authResult)(it) as io.reactivex.Observable<Any>) },
                                            io.reactivex.internal.functions.Functions.emptyConsumer(),
                                            { LoginFallbackErrorHandler(this@AuthViewModel, authResult)(it) },
                                            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                                        ).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer())
                                    )
                            }
                            // Type 1 skips the cart lookup and succeeds at once with hasAddress
                            // false; other types set no result.
                            1 -> {
                                resultLiveData.setValue(
                                    ConsumableEvent(Resource.Success(AuthResultImpl(authResult.user, false)))
                                )
                            }
                        }
                    } else {
                        // Status 2 marks a server-side error and any other non-zero status is
                        // tagged THROWABLE, e.g. status 5 gives Error(THROWABLE, errorMessage).
                        resultLv.setValue(
                            ConsumableEvent(
                                Resource.Error(
                                    if (status == 2) ErrorSource.SERVER else ErrorSource.THROWABLE,
                                    authResult.errorMessage
                                )
                            )
                        )
                    }
                }

        }
    }
}
