package cz.ixlatia.app.repositories

import crash.CrashReporter

internal object ThrowableLogger3 : (Throwable) -> Unit {
    /**
     * Reports the throwable without handling or rethrowing it.
     */
    override fun invoke(t: Throwable) {
        CrashReporter.getInstance().report(t)
    }
}
