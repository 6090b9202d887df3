/*
 * Wraps an upstream flow of nullable category lists and re-emits each resource as a list of mapped
 * basic categories, keeping the resource's state. Each collection of this flow collects upstream
 * once through a private collector that maps the data, then rebuilds a Success, Processing or
 * Error around the mapped list.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryBasic
import categorymapper.CategoryMappers
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryListMappingFlow(
    private val upstream: Flow<Resource<out List<CategoryBase?>?>>
) : Flow<Resource<List<CategoryBasic>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<CategoryBasic>>>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<Resource<List<CategoryBasic>>>
    ) : FlowCollector<Resource<out List<CategoryBase?>?>> {

        override suspend fun emit(listResource: Resource<out List<CategoryBase?>?>) {
            // Null entries are dropped before mapping while a null list stays null, so [a, null,
            // b] becomes two mapped items.
            val mappedCategories = mapCategories(listResource.data)
            val mappedResource: Resource<List<CategoryBasic>> = when (listResource) {
                is Resource.Error -> listResource.toXCategoryListResource(mappedCategories)
                is Resource.Processing -> listResource.toXCategoryListResource(mappedCategories)
                is Resource.Success -> listResource.toXCategoryListResource(mappedCategories)
            }
            downstream.emit(mappedResource)
        }

        private fun mapCategories(data: List<CategoryBase?>?): List<CategoryBasic>? {
            return data?.filterNotNull()?.map { CategoryMappers.mapCategory(it) }
        }

        private fun <T> Resource<T>.toXCategoryListResource(
            data: List<CategoryBasic>?,
        ): Resource<List<CategoryBasic>> {
            // Error keeps its source, message and type; only the data is replaced.
            return when (this) {
                is Resource.Success -> Resource.Success(data = data)
                is Resource.Processing -> Resource.Processing(data = data)
                is Resource.Error -> Resource.Error(source, message, data, type)
            }
        }
    }
}
