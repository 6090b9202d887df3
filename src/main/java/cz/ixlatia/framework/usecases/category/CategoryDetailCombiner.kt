/*
 * Merges the base and structure resources of a category into one CategoryDetail resource. Error
 * takes precedence over Processing, and Processing over Success.
 */
package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.isAllSuccess
import cz.ixlatia.domain.common.isAnyError
import cz.ixlatia.domain.common.isAnyProcessing
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.domain.model.category.CategoryDetail
import cz.ixlatia.domain.model.category.CategoryStructure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Later checks overwrite earlier ones. For example, base Processing with structure Error yields
 * Error, and both Processing yields Processing.
 */
internal fun combineCategoryDetail(
    resourceBase: Resource<*>,
    resourceStructure: Resource<*>
): Resource<*> {
    // With the three Resource states, a pair that is not all Success holds a Processing or an
    // Error, so some branch always assigns this.
    lateinit var output: Resource<*>
    val results = listOf(resourceBase, resourceStructure)

    if (results.isAllSuccess()) {
        val categoryBase = (resourceBase as Resource.Success<CategoryBase?>).data
        val categoryStructure = (resourceStructure as Resource.Success<CategoryStructure?>).data
        // Success with null data still counts as missing. For example, a null structure produces
        // an Error whose message reads "base: true, structure: false".
        output = if (categoryBase != null && categoryStructure != null) {
            Resource.Success(
                data = CategoryDetail(base = categoryBase, structure = categoryStructure),
            )
        } else {
            Resource.Error<CategoryDetail>(
                source = ErrorSource.THROWABLE,
                message = "Some data missing. Available -> base: ${categoryBase != null}, structure: ${categoryStructure != null}"
            )
        }
    }
    if (results.isAnyProcessing()) {
        output = Resource.Processing<CategoryDetail>()
    }
    // The first error in list order wins, so a base error beats a structure error; only source and
    // message are copied, and any data is dropped.
    results.takeIf { it.isAnyError() }?.let { errors ->
        errors.first { resource -> resource is Resource.Error<*> }
            .let { error ->
                error as Resource.Error
                output = Resource.Error<Nothing>(
                    source = error.source,
                    message = error.message,
                )
            }
    }
    return output
}

/**
 * The category's detail: its base and its structure, loaded side by side and combined as above.
 */
@Suppress("UNCHECKED_CAST")
operator fun CategoryPageUseCase.invoke(type: String, categoryId: Long?, priorityCategoryId: Long?): Flow<Resource<CategoryDetail>> =
    combine(
        pageUseCase(categoryId, type),
        structureUseCase.observeCategoryStructure(type, categoryId, priorityCategoryId) as Flow<Resource<*>>,
    ) { base, structure ->
        combineCategoryDetail(base, structure) as Resource<CategoryDetail>
    }.flowOn(provider.context)
