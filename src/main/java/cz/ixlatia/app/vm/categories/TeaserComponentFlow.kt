/*
 * Narrows a flow of category component resources to category teaser resources. Each upstream
 * resource is wrapped again in the same state. For errors, the same source, message and type are
 * kept. Nothing is cached, so each collector starts its own upstream collection.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TeaserComponentFlow(val upstream: Flow<Resource<CatComponent>>) :
    Flow<Resource<CatComponent.CategoryTeaser>> {
    override suspend fun collect(collector: FlowCollector<Resource<CatComponent.CategoryTeaser>>) {
        // Null data stays null. Non-null data that is not a `CategoryTeaser` makes the cast throw
        // `ClassCastException`, which ends collection.
        upstream.collect { resource ->
            val teaser = resource.data as CatComponent.CategoryTeaser?
            val mapped = when (resource) {
                is Resource.Success -> Resource.Success(teaser)
                is Resource.Processing -> Resource.Processing(teaser)
                is Resource.Error -> Resource.Error(
                    resource.source,
                    resource.message,
                    teaser,
                    resource.type
                )
            }
            // Exactly one value is emitted for each upstream value.
            collector.emit(mapped)
        }
    }
}
