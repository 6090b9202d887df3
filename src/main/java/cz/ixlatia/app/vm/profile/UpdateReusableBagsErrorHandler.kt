/*
 * Converts a throwable into a bag info error resource for the given collector, keeping only its
 * message, which may be null.
 */
package cz.ixlatia.app.vm.profile

import reusablebags.ReusableBagsInfo
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class UpdateReusableBagsErrorHandler {
    suspend fun invoke(collector: FlowCollector<Resource<Optional<ReusableBagsInfo>>>, error: Throwable) {
        collector.emit(Resource.Error(ErrorSource.THROWABLE, error.message))
    }
}
