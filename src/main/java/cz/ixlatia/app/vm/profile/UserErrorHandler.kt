/*
 * Wraps a throwable's message in a user error resource and emits it inside an optional, so the
 * error travels as a stream value.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

class UserErrorHandler {
    suspend fun invoke(collector: FlowCollector<Optional<Resource<User>>>, error: Throwable) {
        collector.emit(Resource.Error<User>(ErrorSource.THROWABLE, error.message).toOptional())
    }
}
