/*
 * Converts a throwable into a baby club error resource emitted to the given collector, carrying
 * only its message, which may be null.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class BabyClubInfoErrorHandler {
    suspend fun invoke(collector: FlowCollector<Resource<BabyClubInfo>>, error: Throwable) {
        collector.emit(
            Resource.Error(
                ErrorSource.THROWABLE,
                error.message
            )
        )
    }
}
