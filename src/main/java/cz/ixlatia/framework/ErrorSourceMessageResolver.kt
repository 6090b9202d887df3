/*
 * Maps an ErrorSource to a localized message; every listed source yields the same generic
 * unexpected-error string.
 */
package cz.ixlatia.framework

import android.content.Context
import com.sezamo.app.R
import cz.ixlatia.domain.common.ErrorSource

class ErrorSourceMessageResolver(
    private val context: Context,
) : (ErrorSource) -> String {

    /**
     * With no else branch, this when must list every source, so adding a new ErrorSource fails
     * compilation until it is handled here.
     */
    override fun invoke(source: ErrorSource): String = when (source) {
        ErrorSource.CONNECTION,
        ErrorSource.THROWABLE,
        ErrorSource.SERVER,
        ErrorSource.SERVER_RESTRICTED,
        -> context.getString(R.string.common_error_unexpected)
    }
}
