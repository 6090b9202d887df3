/*
 * Turns a caught throwable into one Resource.Error emission tagged ErrorSource.THROWABLE, carrying
 * the throwable's localized message, which may be null.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

object ErrorResourceMapper {
    suspend fun <T> mapError(collector: FlowCollector<Resource<T>>, e: Throwable) : Unit {
        collector.emit(
            Resource.Error(
                ErrorSource.THROWABLE,
                e.localizedMessage
            )
        )
    }
}
