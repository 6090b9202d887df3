/*
 * Maps a throwable to a failure value whose shape depends on kind, each carrying the throwable's
 * localized message: kind 0 gives a Resource.Error with source THROWABLE, while any other kind,
 * e.g. 1 or -1, gives a Result.Failure with reason THROWABLE.
 */
package cz.ixlatia.framework.repositories

import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SmartlookBase
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import io.reactivex.functions.Function

class ThrowableResultMapper(val kind: Int) : Function<Throwable, Any>, s8_2.b_2 {
    override fun a(): String {
        return SmartlookBase.D0(kind)
    }

    override fun apply(throwable: Throwable): Any {
        return when (kind) {
            0 -> Resource.Error<Any>(source = ErrorSource.THROWABLE, message = throwable.localizedMessage)
            else -> Result.Failure<Any>(reason = Reason.THROWABLE, message = throwable.localizedMessage)
        }
    }
}
