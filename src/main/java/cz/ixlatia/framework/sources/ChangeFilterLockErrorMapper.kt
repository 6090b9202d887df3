/*
 * Turns a thrown error into a THROWABLE failure with its localized message.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result

internal val ChangeFilterLockErrorMapper: (Throwable) -> Result<Unit> = {
    Result.Failure(Reason.THROWABLE, it.localizedMessage)
}
