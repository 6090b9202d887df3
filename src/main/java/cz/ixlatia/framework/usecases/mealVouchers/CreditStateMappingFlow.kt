package cz.ixlatia.framework.usecases.mealVouchers

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.mealVouchers.CreditState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every [CreditState] of the upstream flow into a successful [Response].
 */
class CreditStateMappingFlow(
    private val upstream: Flow<CreditState>
): Flow<Response<CreditState>> {

    /**
     * Each collect starts a fresh collection of upstream, so collectors share no values and each
     * one re-runs upstream.
     */
    override suspend fun collect(collector: FlowCollector<Response<CreditState>>) {
        upstream.collect(CreditStateCollector(collector))
    }
}
