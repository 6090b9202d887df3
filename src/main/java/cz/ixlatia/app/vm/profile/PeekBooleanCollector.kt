/*
 * Maps each emitted user optional to a boolean using ReusableBagsSelector, with false passed to
 * peekOr as the fallback.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class PeekBooleanCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Optional<User>> {

    override suspend fun emit(value: Optional<User>) {
        downstream.emit(value.peekOr(false, ReusableBagsSelector))
    }
}
