/*
 * Turns any Throwable into a Result.Failure with Reason.THROWABLE and the throwable's localized
 * message; both branches on caseIndex build the same value.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import io.reactivex.functions.Function

class FailureMapper(val caseIndex: Int) : Function<Throwable, Result<Nothing>> {

    override fun apply(t: Throwable): Result<Nothing> {
        return when (caseIndex) {
            0 -> Result.Failure<Nothing>(Reason.THROWABLE, t.localizedMessage)
            else -> Result.Failure<Nothing>(Reason.THROWABLE, t.localizedMessage)
        }
    }
}
