/*
 * Turns a throwable caught from a flow of Resource<Unit> into a single Resource.Error emission, so
 * collectors receive the failure as a value rather than an exception.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.flow.FlowCollector

public class DeleteTimeSlotReservationErrorContinuation {
    public suspend operator fun invoke(
        `$this$catch`: FlowCollector<Resource<Unit>>,
        it: Throwable,
    ) {
        `$this$catch`.emit(value = Resource.Error(source = errorSourceOf(it), message = it.message))
    }
}
