package cz.ixlatia.common

import cz.ixlatia.app.user.cart.CartSyncException
import pf.f_2
import timber.log.Timber

/**
 * The tag applies only to the next Timber call, so it is set right before it.
 */
fun logWithTag(tag: String?, message: CharSequence) {
    Timber.tag(tag ?: "SKILLZ LOGGER")
    Timber.a("Message: $message")
}

fun log(message: String) {
    logWithTag(null, message)
}

fun logThrowableWithTag(tag: String, t: Throwable) {
    Timber.tag(tag)
    Timber.d(t)
    f_2.a().b(t)
}

/**
 * Unlike logThrowableWithTag, this does not pass t to f_2.
 */
fun logThrowable(t: Throwable) {
    Timber.tag("SKILLZ LOGGER")
    Timber.d(t)
}

fun logMessage(message: String) {
    logAndReport("SKILLZ LOGGER", message)
}

/**
 * Every message is wrapped in CartSyncException before passing to f_2.
 */
fun logAndReport(tag: String?, message: CharSequence) {
    logWithTag(tag, message)
    f_2.a().b(
        CartSyncException(message.toString())
    )
}

fun logException(e: Throwable) {
    logThrowableWithTag("SKILLZ LOGGER", e)
}
