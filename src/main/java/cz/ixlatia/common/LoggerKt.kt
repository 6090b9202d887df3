/*
 * Logging helpers over Timber and Firebase Crashlytics. Calls without a tag use "SKILLZ LOGGER".
 * logThrowableWithTag, logException, logMessage and logAndReport also record a non-fatal exception
 * to Crashlytics.
 */
@file:JvmName("LoggerKt")

package cz.ixlatia.common

import cz.ixlatia.app.user.cart.CartSyncException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

fun logWithTag(tag: String?, message: CharSequence) {
    // Timber applies a tag only to the next log call, so the tag and the log must stay adjacent.
    Timber.tag(tag ?: "SKILLZ LOGGER")
    Timber.d("Message: $message")
}

fun log(message: String) {
    logWithTag(null, message)
}

fun logThrowableWithTag(tag: String, t: Throwable) {
    Timber.tag(tag)
    Timber.d(t)
    FirebaseCrashlytics.getInstance().recordException(t)
}

/**
 * Unlike logThrowableWithTag, this does not pass t to FirebaseCrashlytics.
 */
fun logThrowable(t: Throwable) {
    Timber.tag("SKILLZ LOGGER")
    Timber.d(t)
}

fun logMessage(message: String) {
    // Unlike log, this also reports the message to Crashlytics.
    logAndReport("SKILLZ LOGGER", message)
}

/**
 * Every message is wrapped in CartSyncException before passing to FirebaseCrashlytics.
 */
fun logAndReport(tag: String?, message: CharSequence) {
    logWithTag(tag, message)
    FirebaseCrashlytics.getInstance().recordException(
        CartSyncException(message.toString())
    )
}

fun logException(e: Throwable) {
    logThrowableWithTag("SKILLZ LOGGER", e)
}
