/*
 * Records a throwable as a non-fatal exception in Firebase Crashlytics.
 */
package cz.ixlatia.app.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object ThrowableLogger3 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
