package cz.ixlatia.framework.usecases.premium

import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.FlowCollector

class PremiumBenefitsProfileInvoke(private val dependencies: PremiumDependencies) {
    /**
     * Emits one response per call, error or success alike, without mapping it.
     */
    suspend operator fun invoke(collector: FlowCollector<Response<*>>) {
        val response = dependencies.premiumRepository.premiumRemoteSource.getPremiumBenefitsProfile()
        collector.emit(response)
    }
}
