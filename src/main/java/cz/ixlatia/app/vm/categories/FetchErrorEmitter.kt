/*
 * Emits a caught throwable to a category list collector as an error resource holding the
 * throwable's localized message and no list.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryBasic
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class FetchErrorEmitter {

    suspend fun emitError(
        collector: FlowCollector<Resource<List<CategoryBasic>>>,
        e: Throwable
    ) {
        collector.emit(Resource.Error(ErrorSource.THROWABLE, e.localizedMessage))
    }
}
