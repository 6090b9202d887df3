/*
 * Emits a throwable as a Resource.Error built from its error source and message, so collectors get
 * the failure as a value.
 */
package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<*>>.emitError(e: Throwable) =
        this.emit(
            Resource.Error<Nothing>(
                e.errorSourceOf(),
                e.message
            )
        )
