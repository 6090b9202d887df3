/*
 * Joins a category's base fields with its component structure, passing base fields straight
 * through and deriving flags from both. Some flags depend on which component subclasses appear in
 * the list, and others compare the base type string with fixed values.
 */
package cz.ixlatia.domain.model.category

data class CategoryDetail(
    val base: CategoryBase,
    val structure: CategoryStructure,
) {

    val id: Long
        get() = base.id

    val type: String
        get() = base.type

    val name: String
        get() = base.name

    val subtitle: String?
        get() = base.subtitle

    val categoryImage: String?
        get() = base.categoryImage

    val sellerId: Long
        get() = base.sellerId

    val components: List<CategoryComponent>
        get() = structure.components

    /**
     * Returns the first SellerHeader in component order, or null when there is none; any later
     * ones are ignored.
     */
    val sellerHeader: CategoryComponent.SellerHeader?
        get() = structure.components.filterIsInstance<CategoryComponent.SellerHeader>().firstOrNull()

    val sellerFooter: CategoryComponent.SellerFooter?
        get() = structure.components.filterIsInstance<CategoryComponent.SellerFooter>().firstOrNull()

    val hasSellerEntryPopup: Boolean
        get() = components.any { it is CategoryComponent.SellerEntryPopUp }

    /**
     * A category counts as a leaf when its structure holds at least one ProductList component.
     */
    val isLeaf: Boolean
        get() = components.any { it is CategoryComponent.ProductList }

    val isFavorite: Boolean
        get() = base.type == "favorite"

    val isSales: Boolean
        get() = base.type == "sales"

    val isNew: Boolean
        get() = base.type == "news"

    val isLastMinute: Boolean
        get() = base.type == "last-minute"
}
