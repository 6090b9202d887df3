package cz.ixlatia.app.repositories

/**
 * Calls FirebaseCrashlytics.getInstance() afresh on every invocation, then passes the throwable there.
 */
object ThrowableReporter2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
