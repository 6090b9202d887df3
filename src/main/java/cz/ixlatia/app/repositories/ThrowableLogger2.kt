package cz.ixlatia.app.repositories

import crash.CrashReporter

object ThrowableLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Records the throwable with the crash reporter; it is not rethrown.
        CrashReporter.get().record(throwable)
    }
}
