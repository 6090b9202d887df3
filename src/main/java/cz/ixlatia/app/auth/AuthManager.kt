package cz.ixlatia.app.auth

import cz.ixlatia.api.dto.request.login.AccessTokenRequestDto
import cz.ixlatia.api.dto.request.login.RefreshTokenRequestDto
import cz.ixlatia.api.dto.response.login.AccessTokenDto
import cz.ixlatia.api.dto.response.login.AccessTokenResponseDto
import cz.ixlatia.app.notifications.FentetecUserInfoReset
import cz.ixlatia.app.notifications.FentetecUserInfoSet
import cz.ixlatia.app.sync.SyncMapper
import app.checkout.model.UserEntity
import cz.ixlatia.common.logThrowable
import io.reactivex.schedulers.Schedulers
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import network.result.NetworkResult
import org.koin.java.KoinJavaComponent

/**
 * The signed-in state and the access token it rests on. State -1 until the stored token is read,
 * then 0 without a token, 1 with an expired one, 2 with a valid one; 3 is set while a user is
 * signed out.
 */
class AuthManager(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository2,
    val tokenStore: AuthTokenStorage,
) : checkout.CheckoutSessionHolder {

    val state = AuthState(-1)

    /**
     * Each change of state as a new AuthState.
     */
    val stateSubject: BehaviorSubject<AuthState> = BehaviorSubject.createDefault(AuthState(-1))

    val cartLazy: Lazy<CartRepository> = KoinJavaComponent.inject(CartRepository::class.java)

    init {
        // The stored token sets the state now and again each time the token preferences change.
        tokenStore.observeToken().subscribe(AuthObserver(this))
    }

    /** The session a premium payment or cancellation resets: the token is renewed with the server. */
    override fun getSession() = checkout.CheckoutSession { refreshToken().subscribe({}, {}) }

    /** The signed-in user's store (the local user database), emptied on log-out. */
    val userStore: UserRepository2 get() = userRepository

    /**
     * Ends the session here: the cart is cleared and the state is 0 (signed out); the marketing
     * SDK's device no longer names the user.
     */
    fun logout() = LogoutAction(this).run().also { FentetecUserInfoReset().run() }

    /** Once signed in, the cart is synced with the server. */
    fun onAuthorized() = (cartLazy.value as CartRepository).sync()

    fun setState(value: Int) {
        state.state = value
        stateSubject.onNext(AuthState(value))
    }

    fun getCredentials(): Token? = tokenStore.getToken()

    fun updateStateFrom(token: Token?) = setState(
        when {
            token == null -> 0
            token.isValid -> 2
            else -> 1
        }
    )

    fun loadCredentials() = updateStateFrom(getCredentials())

    /**
     * Asks for a new token with the stored one (a guest token when none is stored); a token the
     * answer carries is stored and sets the state, and its user becomes the user row
     * ([RefreshResponseMapper]), so a renewal after a premium payment brings the new membership.
     */
    @Suppress("UNCHECKED_CAST")
    fun refreshToken(): Observable<NetworkResult<AccessTokenResponseDto>> =
        authRepository.login(RefreshTokenRequestDto(getCredentials()?.token.orEmpty()))
            .map { RefreshResponseMapper(this).invoke(it) as NetworkResult<AccessTokenResponseDto> }

    /** The repository that also holds the password-reset endpoint. */
    val passwordResetService: AuthRepository get() = authRepository

    /**
     * Signs in with the given request; each answer is reported to [onAuthResult] and ends as an
     * [AuthResult]. A successful sign-in syncs the cart ([onAuthorized]), whose changes the login
     * screen waits for before it goes on, and the signed-in user goes to the marketing SDK.
     */
    fun login(request: AccessTokenRequestDto): Observable<AuthResult> =
        authRepository.login(request)
            .map { LoginResponseMapper(this).invoke(it) as NetworkResult<*> }
            .doOnNext { if (it is NetworkResult.Success) onAuthorized() }
            .map { AuthResultMapper(this, 0).invoke(it) as AuthResult }
            .doOnNext(FentetecUserInfoSet())

    /** Creates an account; the answer ends as an [AuthResult] without a user (authType 1). */
    fun register(request: AccessTokenRequestDto): Observable<AuthResult> =
        authRepository.register(request)
            .map { AuthResponseRecorder(this).invoke(it) as NetworkResult<*> }
            .map { AuthResultMapper(this, 1).invoke(it) as AuthResult }

    /** A successful answer that carries a token stores it, which sets the state. */
    fun onAuthResult(result: NetworkResult<*>) {
        if (result is NetworkResult.Success) (result.content as? AccessTokenResponseDto)?.user?.accessToken?.let(::saveToken)
    }

    /**
     * A login's (kind 0) or a token renewal's (kind 1) answer, as [LoginResponseMapper] and
     * [RefreshResponseMapper] hand it over: its token is stored ([onAuthResult]) and the user it
     * carries is written as the user row (`SyncMapper` kind 2), which the user's labels, name and
     * premium are read from. Returns the answer.
     */
    fun retryAfterDelay(result: NetworkResult<*>, kind: Int): NetworkResult<*> {
        onAuthResult(result)
        val user = ((result as? NetworkResult.Success)?.content as? AccessTokenResponseDto)?.user ?: return result
        userRepository.database.saveUser(SyncMapper(2).apply(user) as UserEntity)
            .subscribeOn(Schedulers.io()).doOnError(::logThrowable).onErrorComplete().blockingAwait()
        return result
    }

    private fun saveToken(accessToken: AccessTokenDto) {
        tokenStore.saveToken(accessToken.token, accessToken.expiration)
        synchronized(tokenStore) {
            tokenStore.cachedToken = null
        }
        updateStateFrom(getCredentials())
    }
}
