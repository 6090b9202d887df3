/*
 * Builds the category screen as a single resource of ordered list items from the latest six values
 * of the combined category flows. The array slots must follow the order in which the flows are
 * handed to the combine. While the detail or the names are processing, nothing is built. Otherwise
 * the body comes from the allowed detail components. A shoppable item, headers and a filter bar go
 * on top, seller footers go at the end, and the result is wrapped in a resource of the same kind
 * as the detail.
 */
package cz.ixlatia.app.vm.categories

import com.google.android.play.core.assetpacks.x0_2
import app.category.CategoryBasic
import app.category.CategoryListItem
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.isAnyProcessing
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.category.CategoryDetail
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.Shoppable

class CategoryStateCombiner(
    private val viewModel: BaseCategoryViewModel
) {
    /**
     * Each cast checks only the outer class, so a flow in the wrong slot may fail here or only
     * later, where its data is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun combineStates(results: Array<Any?>): Resource<List<CategoryListItem>> {
        val detailResource = results[0] as Resource<CategoryDetail>
        val namesResource = results[1] as Resource<List<CategoryBasic>>
        // This value is passed on as the filter bar's filter settings.
        val productsResource = results[2] as FilterSettings
        // An empty value falls back to RECOMMENDED as the filter bar's selected sort.
        val selectedProductSortResource = results[3] as Optional<Sort>
        val selectedCategorySortResource = results[4] as Optional<Sort>
        // Only the data is read, so a shoppable that is processing or failed still shows if it
        // carries data.
        val shoppableResource = results[5] as Resource<Shoppable?>

        // Only these two gate the processing result; the shoppable, sort and filter values never
        // delay the list.
        val resources = listOf(detailResource, namesResource)

        val uiState = viewModel.uiStateFlow.value

        if (resources.isAnyProcessing()) {
            return Resource.Processing()
        }

        val listItems = mutableListOf<CategoryListItem>()

        // Acts as an allow-list for body components; headers, footers and the filter flags below
        // read the unfiltered components instead.
        val supportedComponentTypes = contentComponentTypes

        // Stays null unless the detail is Success with data. A component class that is not matched
        // maps to UNKNOWN and is kept only if UNKNOWN is allowed.
        val components = detailResource
            .takeIf { it is Resource.Success }
            ?.let { it as Resource.Success }
            ?.data
            ?.components
            ?.filter { component ->
                val componentType = when (component) {
                    is CategoryComponent.Category -> ComponentType.PRODUCTS_SECTION
                    is CategoryComponent.CategoryTeaser -> ComponentType.CATEGORY_TEASER
                    is CategoryComponent.ProductList -> ComponentType.PRODUCT_LIST
                    is CategoryComponent.Filters -> ComponentType.FILTERS
                    is CategoryComponent.CategoryFilters -> ComponentType.SUBCATEGORY_FILTERS
                    is CategoryComponent.SellerHeader -> ComponentType.SELLER_HEADER
                    is CategoryComponent.SellerFooter -> ComponentType.SELLER_FOOTER
                    is CategoryComponent.LastMinuteHeader -> ComponentType.LAST_MINUTE_HEADER
                    is CategoryComponent.SellerEntryPopUp -> ComponentType.SELLER_ENTRY_POPUP
                    is CategoryComponent.Sorting -> ComponentType.SORTING
                    is CategoryComponent.PromotionBanners -> ComponentType.PROMOTION_BANNERS
                    is CategoryComponent.Menu -> ComponentType.MENU
                    is CategoryComponent.MessageBox -> ComponentType.MESSAGE_BOX
                    is CategoryComponent.InfoBoxComponent -> ComponentType.INFO_BOX
                    else -> ComponentType.UNKNOWN
                }
                supportedComponentTypes.contains(componentType)
            }

        // A Processing or Error detail skips all building, even when it carries data, so its list
        // holds only what the empty-state step adds.
        if (detailResource is Resource.Success) {
            if (namesResource is Resource.Success) {
                // Null names data yields no body items, though the shoppable item may still be
                // added below.
                namesResource.data?.let { userCategories ->
                    components?.forEach { component ->
                        when (component) {
                            is CategoryComponent.PromotionBanners -> {
                                CategoryListItem.PromotionBanners(
                                    component,
                                ).let {
                                    listItems.add(it)
                                }
                            }

                            is CategoryComponent.MessageBox -> {
                                CategoryListItem.Messagebox(
                                    component
                                ).let {
                                    listItems.add(it)
                                }
                            }

                            is CategoryComponent.Category -> {
                                // True when x0_2.d0 returns true for any of the user's categories
                                // with this component's id and type.
                                val showCheckbox = userCategories.any {
                                    x0_2.d0(it, component.id, component.type)
                                }
                                // Any type other than the exact string normal counts as a promo.
                                val hasPromo = component.type != "normal"

                                // A category without products is always dropped; one with products
                                // also needs a user match or a promo.
                                if (component.hasProducts && (showCheckbox || hasPromo)) {
                                    // When the id is null, the hash code stands in as the item id,
                                    // so equal components can share an id while catId stays null.
                                    CategoryListItem.Category(
                                        id = component.id ?: component.hashCode().toLong(),
                                        catId = component.id,
                                        catType = component.type,
                                    ).let {
                                        listItems.add(it)
                                    }
                                }
                            }

                            is CategoryComponent.CategoryTeaser -> CategoryListItem.CategoryTeaser(
                                id = component.id ?: component.hashCode().toLong(),
                                teaser = component,
                                catId = component.id,
                                catType = component.type,
                            ).let {
                                listItems.add(it)
                            }

                            is CategoryComponent.InfoBoxComponent -> CategoryListItem.InfoBox(
                                id = component.id ?: component.hashCode().toLong(),
                                catId = component.id,
                                catType = component.type,
                                infoBox = component,
                            ).let {
                                listItems.add(it)
                            }

                            else -> {}
                        }
                    }
                }
            }

            // Inserted at index 0 before the headers and filter bar, which are pushed above it
            // later, so it ends just above the body.
            shoppableResource.data?.let { shoppable ->
                (CategoryListItem.Shoppable(
                    title = shoppable.title,
                    subtitle = shoppable.subtitle,
                    link = shoppable.link,
                    headerImage = shoppable.headerImage,
                    imageUrl = shoppable.imageUrl,
                    impressionId = shoppable.impressionId,
                    videoUrl = shoppable.videoUrl,
                    buttonLabel = shoppable.buttonLabel,
                    productIds = shoppable.productIds,
                ).also { listItems.add(0, it) })
            }

            // Also requires a non-empty list, which a shoppable item alone satisfies; an empty
            // list gets no headers, footers or filter bar.
            if (namesResource is Resource.Success) {
                detailResource.data?.let { categoryDetail ->
                    if (listItems.isNotEmpty()) {
                        // Headers are inserted at the top in reverse, so they keep their original order
                        categoryDetail.components
                            .filterIsInstance<CategoryComponent.LastMinuteHeader>()
                            .asReversed()
                            .forEach {
                                CategoryListItem.LastMinuteHeader(it).also { header ->
                                    listItems.add(0, header)
                                }
                            }

                        // Inserted after the last-minute headers, so seller headers end above
                        // them.
                        categoryDetail.components
                            .filterIsInstance<CategoryComponent.SellerHeader>()
                            .asReversed()
                            .forEach {
                                CategoryListItem.SellerHeader(it).also { header ->
                                    listItems.add(0, header)
                                }
                            }

                        // Appended in their original order after every body item.
                        categoryDetail.components
                            .filterIsInstance<CategoryComponent.SellerFooter>()
                            .forEach {
                                CategoryListItem.SellerFooter(it).also { footer ->
                                    listItems.add(footer)
                                }
                            }

                        // These flags scan all detail components, so the allow-list has no effect
                        // on the filter bar.
                        val showFilterButton = categoryDetail.components.any {
                            it is CategoryComponent.Filters
                        }

                        val showSortButton = categoryDetail.components.any {
                            it is CategoryComponent.Sorting
                        }

                        val showSubcategoryFilters = categoryDetail.components.any {
                            it is CategoryComponent.CategoryFilters
                        }

                        // Subcategory filters alone do not create the bar; they only set
                        // hasCategory. Because the bar is inserted last at index 0, the final
                        // order is: filter bar, seller headers, last-minute headers, shoppable
                        // item, body, footers.
                        if (showFilterButton || showSortButton) {
                            CategoryListItem.Filter(
                                hasFilter = showFilterButton,
                                hasSort = showSortButton,
                                selectedSort = selectedProductSortResource.get() ?: Sort.RECOMMENDED,
                                defaultSort = selectedCategorySortResource.get(),
                                filterSettings = productsResource,
                                hasCategory = showSubcategoryFilters,
                            ).also {
                                listItems.add(0, it)
                            }
                        }
                    }
                }
            }
        }

        // Reached on every path past the processing check, whatever state the detail is in.
        listItems.addEmptyStateIfNeeded()

        // The result keeps the detail's kind, and an Error keeps its source, message and type. The
        // list is attached only when the detail carries data, so a data-less Error returns null
        // data even if items were built.
        return when (detailResource) {
            is Resource.Success -> Resource.Success(
                data = if (detailResource.data != null) listItems else null
            )

            is Resource.Processing -> Resource.Processing(
                data = if (detailResource.data != null) listItems else null
            )

            is Resource.Error -> Resource.Error(
                source = detailResource.source,
                message = detailResource.message,
                data = if (detailResource.data != null) listItems else null,
                type = detailResource.type
            )
        }
    }
}
