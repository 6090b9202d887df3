/*
 * Category navigation state; defaults are type "normal", ids 0, parent seller -1, sort and filters
 * null.
 */
package app.category

data class CategoryNavData(

    var categoryType: String = "normal",
    var categoryId: Long = 0,
    val priorityCategoryId: Long = 0,
    var parentId: Long = 0,
    var parentSelleId: Long = -1,
    var rootCategoryId: Long = 0,

    var sort: String? = null,
    val filters: String? = null
)
