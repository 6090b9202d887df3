/*
 * Converts a resource keyed by request types into one keyed by ingredient id, and keeps its
 * Success, Processing or Error state along with an error's source, message and type.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ImportProductsRequestType

internal object IngredientIdMapper :
    Function1<Resource<HashMap<Any, Any?>>, Resource<Map<Long, Any?>?>> {

    /**
     * Entries whose key isn't an IngredientId are dropped, and null data stays null.
     */
    private fun HashMap<Any, Any?>?.mapIngredients() = this?.mapNotNull { entry ->
        (entry.key as? ImportProductsRequestType.IngredientId)?.let { id -> id.ingredientId to entry.value }
    }?.toMap()

    override fun invoke(it: Resource<HashMap<Any, Any?>>): Resource<Map<Long, Any?>?> {
        val data = it.data.mapIngredients()
        return when (it) {
            is Resource.Success -> Resource.Success(data)
            is Resource.Processing -> Resource.Processing(data)
            is Resource.Error -> Resource.Error(it.source, it.message, data, it.type)
        }
    }
}
