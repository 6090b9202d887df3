/*
 * Forwards each component resource downstream as a sorting resource, keeping its state and fields
 * and changing only the data's static type.
 */
package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import kotlinx.coroutines.flow.FlowCollector

internal class SortingMapCollector(
    private val downstream: FlowCollector<Resource<CatComponent.Sorting>>,
) : FlowCollector<Resource<CatComponent>> {

    override suspend fun emit(value: Resource<CatComponent>) {
        // Error keeps its source, message and type. Data that is not Sorting, in any state, throws
        // at the cast before anything is emitted.
        val mappedResource = when (value) {
            is Resource.Success -> Resource.Success(value.data as CatComponent.Sorting?)
            is Resource.Processing -> Resource.Processing(value.data as CatComponent.Sorting?)
            is Resource.Error -> Resource.Error(
                source = value.source,
                message = value.message,
                data = value.data as CatComponent.Sorting?,
                type = value.type
            )
        }
        downstream.emit(mappedResource)
    }
}
