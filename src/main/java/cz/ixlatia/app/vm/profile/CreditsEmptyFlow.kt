package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

class CreditsEmptyFlow {
    // On failure an empty value is emitted instead of the error.
    suspend fun invoke(collector: FlowCollector<Optional<User>>, error: Throwable) {
        // The error itself is dropped, so its cause never reaches downstream.
        collector.emit(null.toOptional())
    }
}
