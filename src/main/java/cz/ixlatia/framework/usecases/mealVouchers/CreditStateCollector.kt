/*
 * Adapts a collector of credit states so that each emitted state is forwarded downstream wrapped
 * in a successful Response.
 */
package cz.ixlatia.framework.usecases.mealVouchers

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.mealVouchers.CreditState
import kotlinx.coroutines.flow.FlowCollector

class CreditStateCollector(
    private val downstream: FlowCollector<Response<CreditState>>
): FlowCollector<CreditState> {
    override suspend fun emit(value: CreditState) {
        // No error path exists here; upstream failures propagate unchanged.
        downstream.emit(Response.Success(value))
    }
}
