package px

import cz.ixlatia.common.logThrowable

/** Logs an error that a screen's stream swallowed (the auth screens' error lambda). */
object ErrorLogger {
    fun log(error: Throwable) = logThrowable(error)
}
