/*
 * Emits a data-less Processing resource to a category list collector, signalling a fetch in
 * progress.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryBasic
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class FetchProcessingEmitter {

    suspend fun emit(collector: FlowCollector<Resource<List<CategoryBasic>>>) {
        collector.emit(Resource.Processing())
    }
}
