/*
 * Converts throwables and Resource or Response errors into UiError or Response.Error, keeping the
 * source and message.
 */
package cz.ixlatia.framework.uiState

import cz.ixlatia.api.interceptors.DnsException
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal fun <T> Throwable.toResponseError(): Response.Error<T> = Response.Error(ErrorSource.THROWABLE, localizedMessage)
internal fun Resource.Error<*>.toUiErrorFromResource(): UiError = UiError(source, message)
internal fun Response.Error<*>.toUiErrorFromResponse(): UiError = UiError(source, message)

/**
 * Timeouts, unknown hosts and DnsException become a CONNECTION error with no message, so
 * resolveMessage shows the no-connection string. Anything else keeps its localized message as
 * THROWABLE, which resolveMessage replaces with the generic text.
 */
internal fun Throwable.toUiErrorResult(): ConsumableEvent<UiError> = if (this is SocketTimeoutException
    || this is UnknownHostException
    || this is DnsException
) {
    ConsumableEvent(UiError(ErrorSource.CONNECTION, null))
} else {
    ConsumableEvent(
        UiError(
            source = ErrorSource.THROWABLE,
            message = localizedMessage,
        )
    )
}
