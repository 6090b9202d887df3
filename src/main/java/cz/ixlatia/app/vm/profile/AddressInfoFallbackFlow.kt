/*
 * Emits one empty Optional<User> into the receiving flow collector, suspending until the collector
 * has taken it.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Optional<User>>.emitAddressInfoFallback() {
    emit(null.toOptional<User>())
}
