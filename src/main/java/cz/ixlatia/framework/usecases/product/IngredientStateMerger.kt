/*
 * Combines a product resource and its components resource into a single resource of both, with the
 * product side deciding the result's kind.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.isAnyProcessing
import cz.ixlatia.framework.repositories.ProductComponents

object IngredientStateMerger {
    fun merge(
        state: Resource<ProductDescriptive>,
        ingredientState: Resource<ProductComponents>
    ): Resource<ProductDescriptiveAndComponents> {
        // While either source is still loading, report the combined result as processing
        if (listOf(state, ingredientState).isAnyProcessing()) {
            return Resource.Processing()
        }
        // The product state alone sets the result type and, for errors, its source, message and
        // error type. The components state only supplies its peeked data, even when it is itself
        // an error.
        return when (state) {
            is Resource.Success -> Resource.Success(
                state.data?.let {
                    // The combined data is built only when the product state holds data; otherwise
                    // the result carries null data.
                    ProductDescriptiveAndComponents(state.peek(), ingredientState.peek())
                }
            )
            is Resource.Processing -> Resource.Processing(
                state.data?.let {
                    ProductDescriptiveAndComponents(state.peek(), ingredientState.peek())
                }
            )
            is Resource.Error -> Resource.Error(
                state.source,
                state.message,
                state.data?.let {
                    ProductDescriptiveAndComponents(state.peek(), ingredientState.peek())
                },
                state.type
            )
        }
    }
}
