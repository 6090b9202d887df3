/*
 * Maps a Throwable to an error value whose form is chosen by kind, for use as an RxJava Function.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import io.reactivex.functions.Function

class ErrorMapper(val kind: Int) : Function<Throwable, Any> {
    override fun apply(throwable: Throwable): Any {
        // Kinds 0 and 2 carry localizedMessage, while kind 1 carries message with source
        // THROWABLE. Kind 2 builds a Result.Failure instead of a Resource.Error.
        return when (kind) {
            0 -> Resource.Error<Any>(message = throwable.localizedMessage)
            1 -> Resource.Error<Any>(source = ErrorSource.THROWABLE, message = throwable.message)
            2 -> Result.Failure<Any>(Reason.THROWABLE, throwable.localizedMessage)
            else -> false
        }
    }
}
