/*
 * Records a throwable as a non-fatal exception in Firebase Crashlytics.
 */
package cz.ixlatia.app.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ThrowableLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
