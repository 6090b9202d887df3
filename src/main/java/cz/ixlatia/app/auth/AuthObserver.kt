/*
 * Applies each token from the auth stream to the manager. When that moves the state from -1 to 2,
 * it runs onAuthorized once after the state subject reports 2. Errors fall back to the stored
 * credentials and are sent to Crashlytics.
 */
package cz.ixlatia.app.auth

import cz.ixlatia.domain.common.Optional
import io.reactivex.Observable
import io.reactivex.Single

class AuthObserver(val manager: AuthManager) : io.reactivex.observers.DisposableObserver<Any>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
        manager.updateStateFrom(manager.getCredentials())
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun onNext(t: Any) {
        // Each item must be an Optional of Token; anything else throws here.
        val token = (t as Optional<Token>).get()
        val oldState = manager.state.state
        manager.updateStateFrom(token)
        val state = manager.state.state

        if (oldState == -1 && state == 2) {
            // Once the state turns authorized, run the follow-up stream a single time.
            val authorized = manager.stateSubject.filter { manager.state.state == 2 }
            // The filter checks the manager's current state, not the emitted item.
            val source: Observable<*> = authorized.distinctUntilChanged().take(1
            )
            Single.fromObservable(source.map { manager.onAuthorized() }).subscribe()
        }
    }
}
