/*
 * Turns a stream of product recipe resources into a stream of recipe list resources, one emitted
 * item per upstream item. Processing and error states are passed through with the new type. A
 * success state is resolved into recipes through the use case's data source.
 */
package cz.ixlatia.app.usecases

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeListItem
import cz.ixlatia.domain.model.product.ProductRecipes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductRecipesFlow(
        private val upstream: Flow<Resource<ProductRecipes>>,
        private val useCase: ProductRecipesUseCase
): Flow<Resource<List<ChefRecipeListItem>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<ChefRecipeListItem>>>) {
        upstream
                .collect {
                    collector.emit(
                            when (it) {
                                is Resource.Processing -> {
                                    Resource.Processing<List<ChefRecipeListItem>>()
                                }
                                is Resource.Error -> {
                                    // Source and message are copied, so only the resource's type
                                    // changes.
                                    Resource.Error<List<ChefRecipeListItem>>(
                                            source = it.source,
                                            message = it.message
                                    )
                                }
                                is Resource.Success<ProductRecipes> -> {
                                    // A success with null data gives null ids, which is treated
                                    // the same as an empty id list.
                                    val ids = it.data?.recipeIds
                                    // No ids means no lookup: the result is an empty list that
                                    // keeps the upstream source.
                                    if (ids.isNullOrEmpty()) {
                                        Resource.Success<List<ChefRecipeListItem>>(
                                                source = it.source,
                                                data = emptyList()
                                        )
                                    } else {
                                        // The lookup runs inside the upstream collect, so the next
                                        // upstream item waits until this result has been emitted.
                                        useCase.dataSource.getRecipes(ids)
                                    }
                                }
                            }
                    )
                }
    }
}
