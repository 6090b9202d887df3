/*
 * Turns an upstream failure into one Resource.Error emission tagged ErrorSource.THROWABLE,
 * carrying the throwable's localized message and no data.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FlagCountryCodeErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<Resource<*>>, throwable: Throwable) {
        collector.emit(Resource.Error<Any?>(ErrorSource.THROWABLE, throwable.localizedMessage))
    }
}
