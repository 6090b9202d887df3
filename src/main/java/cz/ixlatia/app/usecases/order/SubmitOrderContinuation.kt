/*
 * Submits the order through the repository held by SubmitOrderUseCase, passing the credits flag
 * and agreements unchanged.
 */
package cz.ixlatia.app.usecases.order

import cz.ixlatia.domain.model.order.Agreements

class SubmitOrderContinuation(
    private val dependencies: SubmitOrderUseCase,
    private val useCredits: Boolean,
    private val agreements: Agreements,
) {
    suspend operator fun invoke() = dependencies.repository.submitOrder(useCredits, agreements)
}
