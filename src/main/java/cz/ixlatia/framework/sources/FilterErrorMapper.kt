/*
 * Turns an error from loading a filter into a THROWABLE failure with its message.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter

internal val FilterErrorMapper: (Throwable) -> Result<Filter> = {
    Result.Failure(Reason.THROWABLE, it.localizedMessage)
}
