/*
 * Acts as a suspend block over a FlowCollector so it can serve as a flow body: each call fetches
 * the benefits profile once and emits that response unchanged.
 */
package cz.ixlatia.framework.usecases.premium

import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.FlowCollector

class PremiumBenefitsProfileInvoke(private val dependencies: PremiumDependencies) : suspend (FlowCollector<Response<*>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Response<*>>) {
        val response = dependencies.premiumRemoteSource.premiumBenefitsSource.getBenefitsProfile()
        collector.emit(response)
    }
}
