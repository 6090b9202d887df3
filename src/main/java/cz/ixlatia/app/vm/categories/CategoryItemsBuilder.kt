/*
 * Builds the row list for a category screen from loaded product ids and the category's components.
 * Product and story rows come first. Seller header and footer rows are added around them, then
 * leaf-header and filter rows are inserted at the top. A spacer is appended last when nothing
 * substantive remains.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryBasic
import app.category.CategoryListItem
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CategoryProductId
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.category.CategoryDetail
import cz.ixlatia.domain.model.category.CategoryItem
import cz.ixlatia.domain.model.category.CategoryItemType
import cz.ixlatia.domain.model.category.CategoryProductIdsWrapper
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.product.PromotionType

val contentComponentTypes = listOf(
    ComponentType.PRODUCT_LIST,
    ComponentType.PRODUCTS_SECTION,
    ComponentType.PROMOTION_BANNERS,
    ComponentType.MESSAGE_BOX,
    ComponentType.INFO_BOX,
    ComponentType.CATEGORY_TEASER
)

/**
 * Returns a new list with a header row built from the category's fields at index 0; the receiver
 * list is left unchanged.
 */
fun List<CategoryBasic>.prependCategoryHeader(
    category: CategoryDetail,
    categoryType: String,
): List<CategoryBasic> = toMutableList().apply {
    add(
        0,
        CategoryBasic(
            category.id,
            categoryType,
            category.name,
            category.subtitle,
            category.categoryImage,
            category.sellerId
        )
    )
}.toList()

fun buildCategoryItems(
    category: CategoryDetail,
    currentCatRes: Resource<CategoryDetail>,
    defaultSort: Optional<Sort>,
    ids: CategoryProductIdsWrapper?
): List<CategoryListItem> {
    // Without loaded category items there is nothing to show, not even headers.
    return (ids?.categoryItems?.mapIndexed { index, value: CategoryItem ->
        if (value.type == CategoryItemType.PRODUCT) {
            CategoryListItem.ProductListItem.ProductNormal(
                CategoryProductId(value.id),
                category.id,
                null,
                index,
                PromotionType.STANDARD
            )
        } else {
            CategoryListItem.ProductListItem.ProductStory(
                CategoryProductId(value.id),
                category.id,
                index = index
            )
        }
    } ?: return emptyList()).toMutableList<CategoryListItem>().apply {
        // Seller header and footer rows appear only around a non-empty product list.
        if (isNotEmpty()) {
            category.sellerHeader?.let {
                add(0, CategoryListItem.SellerHeader(it))
            }
            category.sellerFooter?.let {
                add(CategoryListItem.SellerFooter(it))
            }
        }
        // The filter and sort flags come from currentCatRes, not from category, and this whole
        // block is skipped while its data is null.
        currentCatRes.data?.run {
            val areFiltersEnabled =
                this?.components?.any { it is CategoryComponent.Filters } == true
            val isSortingEnabled =
                this?.components?.any { it is CategoryComponent.Sorting } == true
            val categoryFiltersEnabled =
                this?.components?.any { it is CategoryComponent.CategoryFilters } == true
            // Inserting at 0 twice leaves the filter above the leaf header. For a category with
            // subtitle, seller header, filters and two products, the order is Filter, LeafHeader,
            // SellerHeader, product 0, product 1, SellerFooter.
            category.subtitle?.let {
                add(0, CategoryListItem.CategoryLeafHeader(category.id, category.subtitle ?: ""))
            }
            // One Filter row carries all three flags; it is added when at least one of them is
            // set.
            if (areFiltersEnabled || isSortingEnabled || categoryFiltersEnabled) {
                add(
                    0,
                    CategoryListItem.Filter(
                        hasFilter = areFiltersEnabled,
                        hasSort = isSortingEnabled,
                        selectedSort = ids.sort,
                        defaultSort = defaultSort.get(),
                        filterSettings = ids.filterSettings,
                        hasCategory = categoryFiltersEnabled
                    )
                )
            }
        }
        // Runs after every insertion, so a leaf header alone is enough to suppress the spacer.
        addEmptyStateIfNeeded()
    }.toList()
}
