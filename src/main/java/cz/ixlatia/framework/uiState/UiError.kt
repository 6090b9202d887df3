/*
 * Holds an error's source and an optional message, and turns them into text for the user through
 * Android string resources.
 */
package cz.ixlatia.framework.uiState

import android.content.Context
import cz.ixlatia.domain.common.ErrorSource

public class UiError(public val source: ErrorSource, public val message: String?) {
    internal fun toLocalizedString(context: Context): String =
        context.getString(
            when (source) {
                ErrorSource.CONNECTION -> com.sezamo.app.R.string.common_error_no_connection
                ErrorSource.THROWABLE -> com.sezamo.app.R.string.common_error_unexpected
                ErrorSource.SERVER -> com.sezamo.app.R.string.common_error_unexpected
                ErrorSource.SERVER_RESTRICTED -> com.sezamo.app.R.string.common_error_unexpected
            }
        )

    /**
     * THROWABLE errors always show the generic localized text and ignore message. Other sources
     * prefer the message and fall back to the resource: for example, SERVER with a null message
     * gives the unexpected-error string.
     */
    public fun resolveMessage(context: Context): String = when (source) {
        ErrorSource.THROWABLE -> toLocalizedString(context)
        else -> message ?: toLocalizedString(context)
    }

    /**
     * A secondary constructor that fixes the source to THROWABLE.
     */
    internal constructor(message: String?) : this(
        source = ErrorSource.THROWABLE,
        message = message,
    )
}
