/*
 * Turns a thrown failure into an emitted Resource.Error that carries the failure's error source
 * and message.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<*>>.emitCloseOrderRatingError(cause: Throwable) {
    emit(Resource.Error<Nothing>(errorSourceOf(cause), cause.message))
}
