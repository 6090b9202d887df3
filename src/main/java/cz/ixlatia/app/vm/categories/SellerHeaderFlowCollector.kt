/*
 * Converts each component resource into a seller header resource with the same state, one for one,
 * with no filtering.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that re-emits each resource with its component data cast to a seller header,
 * keeping the resource state.
 */
class SellerHeaderFlowCollector(
    private val downstream: FlowCollector<Resource<CatComponent.SellerHeader?>>,
) : FlowCollector<Resource<CatComponent?>> {
    override suspend fun emit(value: Resource<CatComponent?>) {
        // The when has no else branch, so these three cases cover every Resource. Null data stays
        // null, but non-null data that is not a SellerHeader throws ClassCastException inside
        // emit.
        val transformed: Resource<CatComponent.SellerHeader?> = when (value) {
            is Resource.Success -> Resource.Success(data = value.data?.let { it as CatComponent.SellerHeader })
            is Resource.Processing -> Resource.Processing(data = value.data?.let { it as CatComponent.SellerHeader })
            is Resource.Error -> {
                // Error keeps its source, message and type unchanged; only its data is cast.
                Resource.Error(
                    source = value.source,
                    message = value.message,
                    data = value.data?.let { it as CatComponent.SellerHeader },
                    type = value.type
                )
            }
        }
        downstream.emit(transformed)
    }
}
