/*
 * Keys a filter either by category id and type or by search query and fuzzy flag.
 */
package cz.ixlatia.app.vm.filter

internal sealed class FilterKey {
    data class FilterCategoryKey(
        val categoryId: Long?,
        val categoryType: String
    ) : FilterKey()

    data class FilterSearchKey(
        val query: String,
        val isFuzzy: Boolean
    ) : FilterKey()
}
