package cz.ixlatia.app.usecases

import cz.ixlatia.common.logThrowable

/**
 * Logs each throwable it receives through logThrowable.
 */
public object ThrowableReporter : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        logThrowable(p1)
    }
}
