/*
 * Records the given Throwable as a non-fatal exception through the shared Firebase Crashlytics
 * instance.
 */
package cz.ixlatia.app.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports Throwable to Crashlytics
 */
internal object ThrowableLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        return FirebaseCrashlytics.getInstance().recordException(it)
    }
}
