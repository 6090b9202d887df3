/*
 * Converts a stream of domain category-belt resources into view-object resources. Each value
 * passes through CategoryBeltMapper.toVo while its Success, Processing or Error status and error
 * details stay the same.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryBeltDataVo
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryBeltData
import kotlinx.coroutines.flow.FlowCollector
import mapping.CategoryBeltMapper

/**
 * Wraps the downstream collector so that an upstream producer of CategoryBeltData can emit
 * straight into a consumer of CategoryBeltDataVo.
 */
class CategoryBeltCollector(
    private val collector: FlowCollector<Resource<CategoryBeltDataVo>>
) : FlowCollector<Resource<CategoryBeltData>> {

    override suspend fun emit(value: Resource<CategoryBeltData>) {
        // Only the payload is mapped, and a null payload stays null. For an Error, the source,
        // message and type are copied across unchanged.
        collector.emit(
            when (value) {
                is Resource.Success -> Resource.Success(
                    value.data?.let(CategoryBeltMapper::toVo)
                )
                is Resource.Processing -> Resource.Processing(
                    value.data?.let(CategoryBeltMapper::toVo)
                )
                is Resource.Error -> Resource.Error(
                    source = value.source,
                    message = value.message,
                    data = value.data?.let(CategoryBeltMapper::toVo),
                    type = value.type
                )
            }
        )
    }
}
