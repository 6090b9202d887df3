/*
 * Wraps the exception's localized message in a Resource.Error with source THROWABLE and emits it,
 * as an Optional, to the given collector.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import kotlinx.coroutines.flow.FlowCollector

class GetUserErrorCoroutine {
    suspend operator fun invoke(collector: FlowCollector<Optional<Resource<*>>>, throwable: Throwable){
        val errorRes=Resource.Error<Unit>(ErrorSource.THROWABLE, throwable.localizedMessage)
        collector.emit(errorRes.toOptional())
    }
}
