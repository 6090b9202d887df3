package cz.ixlatia.app.repositories

import logging.Logger2

object ThrowableReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Logs the throwable at error level; it is not rethrown.
        Logger2.logger.error(throwable)
    }
}
