/*
 * Describes a product import request, either by text query or by ingredient id, with equality and
 * hashing based on each variant's single value.
 */
package cz.ixlatia.domain.model.chef

sealed class ImportProductsRequestType {
    class QuerySearch(val query: String) : ImportProductsRequestType() {
        /**
         * Any other type casts to null, which never equals the non-null query.
         */
        override fun equals(other: Any?): Boolean = query == (other as? QuerySearch)?.query

        override fun hashCode(): Int = query.hashCode()
    }

    class IngredientId(val ingredientId: Long) : ImportProductsRequestType() {
        override fun equals(other: Any?): Boolean {
            val id = other as? IngredientId
            return id != null && ingredientId == id.ingredientId
        }

        override fun hashCode(): Int = ingredientId.hashCode()
    }
}
