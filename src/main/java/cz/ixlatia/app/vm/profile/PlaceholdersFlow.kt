package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

private class PlaceholdersFlow {

    /**
     * Takes the collector and the throwable of a failed Optional<User> stream. The throwable is
     * never rethrown.
     */
    suspend operator fun invoke(collector: FlowCollector<Optional<User>>, throwable: Throwable) {
        // The empty optional is created but not emitted, so the error is swallowed.
        null.toOptional()
    }
}
