package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import io.reactivex.functions.Function

class FailureMapper(val caseIndex: Int) : Function<Throwable, Result<*>> {

    override fun apply(t: Throwable): Result<*> {
        // Both branches build the same Failure, so caseIndex does not change the result.
        return when (caseIndex) {
            0 -> Result.Failure<Any>(Reason.THROWABLE, t.localizedMessage)
            else -> Result.Failure<Any>(Reason.THROWABLE, t.localizedMessage)
        }
    }
}
