/*
 * Turns a Resource.Error into user-facing text and classifies throwables into ErrorSource values;
 * socket timeouts, unknown hosts and DnsException count as CONNECTION, anything else, including
 * null, as THROWABLE.
 */
package cz.ixlatia.framework

import android.content.Context
import androidx.fragment.app.Fragment
import cz.ixlatia.api.interceptors.DnsException
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * A non-THROWABLE error shows its own message when present, else the resolver default; a THROWABLE
 * error always shows the default, so exception text is not shown.
 */
fun <T> Resource.Error<T>.errorMessage(context: Context): String {
    return if (source != ErrorSource.THROWABLE) {
        message ?: ErrorSourceMessageResolver(context).invoke(source)
    } else {
        // return default messages ONLY
        ErrorSourceMessageResolver(context).invoke(source)
    }
}

fun <T> Resource.Error<T>.errorMessageFor(fragment: Fragment): String = errorMessage(fragment.requireContext())

fun errorSourceOf(e: Throwable?) = when (e) {
    is SocketTimeoutException -> ErrorSource.CONNECTION
    is UnknownHostException -> ErrorSource.CONNECTION
    is DnsException -> ErrorSource.CONNECTION

    else -> ErrorSource.THROWABLE
}

/**
 * JvmName keeps this extension from clashing on the JVM with the top-level
 * errorSourceOf(Throwable?), which compiles to the same signature.
 */
@JvmName("errorSourceOfThrowable")
fun Throwable?.errorSourceOf() = errorSourceOf(this)
