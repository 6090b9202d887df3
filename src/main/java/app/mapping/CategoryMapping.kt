package app.mapping

import cz.ixlatia.api.dto.response.category.CategoryBaseDto
import cz.ixlatia.api.dto.response.category.CategoryComponentDto
import cz.ixlatia.api.dto.response.category.CategoryItemTypeDto
import cz.ixlatia.api.dto.response.category.CategoryProductIdsDto
import cz.ixlatia.api.dto.response.category.CategoryStructureDto
import cz.ixlatia.api.dto.response.category.ComponentLayoutDto
import cz.ixlatia.api.dto.response.category.ComponentTypeDto
import cz.ixlatia.api.dto.response.category.SortDto
import cz.ixlatia.api.dto.response.category.components.CategoryTeaserDto
import cz.ixlatia.api.dto.response.category.components.InfoBoxDto
import cz.ixlatia.api.dto.response.category.components.LastMinuteHeaderDto
import cz.ixlatia.api.dto.response.category.components.SellerEntryPopUpDto
import cz.ixlatia.api.dto.response.category.components.SellerFooterDto
import cz.ixlatia.api.dto.response.category.components.SellerHeaderDto
import cz.ixlatia.api.dto.response.category.components.SortingDto
import cz.ixlatia.api.dto.response.topnavigation.ImageTypeDto
import cz.ixlatia.api.dto.response.topnavigation.TopNavigationItemDto
import cz.ixlatia.api.dto.response.topnavigation.TopNavigationSectionDto
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.category.CategoryItem
import cz.ixlatia.domain.model.category.CategoryItemType
import cz.ixlatia.domain.model.category.CategoryProductIds
import cz.ixlatia.domain.model.category.CategoryStructure
import cz.ixlatia.domain.model.category.ComponentLayout
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.HttpHeader
import cz.ixlatia.domain.model.category.Impression
import cz.ixlatia.domain.model.category.PagingInfo
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.model.topnavigation.TopNavigationItem
import cz.ixlatia.domain.model.topnavigation.TopNavigationItemImageType
import cz.ixlatia.domain.model.topnavigation.TopNavigationSection

/** The request value of a sort: the constant of the same name. */
fun Sort.toSortDto(): SortDto = SortDto.valueOf(name)

/**
 * UNKNOWN maps to null rather than to a default, so each caller picks its own fallback. toSorting
 * turns a null default into RECOMMENDED and drops null entries from the available list. The when
 * has no else branch, so a new SortDto constant has to be given a line here before the code
 * compiles.
 */
fun SortDto.toSort(): Sort? = when (this) {
    SortDto.RECOMMENDED -> Sort.RECOMMENDED
    SortDto.NAME -> Sort.NAME
    SortDto.PRICE_DESC -> Sort.PRICE_DESC
    SortDto.PRICE_ASC -> Sort.PRICE_ASC
    SortDto.PRICE_UNIT_ASC -> Sort.PRICE_UNIT_ASC
    SortDto.EXPIRATION -> Sort.EXPIRATION
    SortDto.FAVORITES_BOUGHT_MOST -> Sort.FAVORITES_BOUGHT_MOST
    SortDto.FAVORITES_BOUGHT_LAST -> Sort.FAVORITES_BOUGHT_LAST
    SortDto.UNKNOWN -> null
}

/**
 * Only id gets a default: a missing id becomes 0. Every other field is passed through unchanged.
 */
fun CategoryBaseDto.toCategoryBase(): CategoryBase {
    return CategoryBase(
        id = id ?: 0,
        type = type,
        name = name,
        title = title,
        subtitle = subtitle,
        categoryImage = categoryImage,
        description = description,
        sellerId = sellerId
    )
}

/**
 * Items, impressions and paging are converted independently. Both lists keep their order and
 * length, and productIds is passed as is.
 */
fun CategoryProductIdsDto.toCategoryProductIds(): CategoryProductIds {
    return CategoryProductIds(
        id = id,
        type = type,
        productIds = productIds,
        categoryItems = categoryItems.map { item ->
            CategoryItem(
                id = item.id,
                type = when (item.type) {
                    // There is no else branch, so each CategoryItemTypeDto constant must have its
                    // own line. A constant added without one is a compile error, not a silent
                    // fallback.
                    CategoryItemTypeDto.PRODUCT -> CategoryItemType.PRODUCT
                    CategoryItemTypeDto.PRODUCT_WITH_STORY -> CategoryItemType.PRODUCT_WITH_STORY
                }
            )
        },
        impressions = impressions.map { dto ->
            Impression(
                productId = dto.productId,
                impressionId = dto.impressionId
            )
        },
        paging = paging?.let {
            // Paging stays null when the response has none. Inside present paging, a missing limit
            // or offset becomes -1. For example, limit 20 with no offset gives PagingInfo(limit =
            // 20, offset = -1).
            PagingInfo(
                limit = it.limit ?: -1,
                offset = it.offset ?: -1
            )
        }
    )
}

/**
 * Components are mapped one to one, so the result keeps the response's order and count. Any
 * subclass not matched below becomes the shared CategoryComponent.Unknown value instead of being
 * dropped. Only Category and CategoryTeaser set hasProducts to true. The teaser ignores the DTO's
 * layout and always uses TEASER. Every other branch converts its layout through toComponentLayout.
 */
fun CategoryStructureDto.toCategoryStructure(): CategoryStructure {
    return CategoryStructure(
        id = id,
        type = type,
        components = this.components.map { componentDto ->
            when (componentDto) {
                is CategoryComponentDto.CategoryDto ->
                    CategoryComponent.Category(
                        id = componentDto.root.id,
                        type = componentDto.root.type,
                        layout = componentDto.layout.toComponentLayout(),
                        hasProducts = true
                    )

                is CategoryComponentDto.CategoryTeaserDto ->
                    CategoryComponent.CategoryTeaser(
                        id = componentDto.root.id,
                        type = componentDto.root.type,
                        layout = ComponentLayout.TEASER,
                        hasProducts = true
                    )

                is CategoryComponentDto.ProductListDto -> CategoryComponent.ProductList(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.SellerHeaderDto -> CategoryComponent.SellerHeader(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.SellerFooterDto -> CategoryComponent.SellerFooter(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.LastMinuteHeaderDto -> CategoryComponent.LastMinuteHeader(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.SellerEntryPopUpDto -> CategoryComponent.SellerEntryPopUp(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.PromotionBannersStructureDto -> CategoryComponent.PromotionBanners(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.FiltersDto -> CategoryComponent.Filters(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.SubCategoryFiltersDto -> CategoryComponent.CategoryFilters(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.SortingDto -> CategoryComponent.Sorting(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.MenuDto -> CategoryComponent.Menu(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )

                is CategoryComponentDto.MessageBoxDto -> CategoryComponent.MessageBox(
                    id = componentDto.root.id,
                    type = componentDto.root.type,
                    layout = componentDto.layout.toComponentLayout()
                )
                
                is CategoryComponentDto.InfoBoxComponentDto ->
                    CategoryComponent.InfoBoxComponent(
                        id = componentDto.root.id,
                        type = componentDto.root.type,
                        layout = componentDto.layout.toComponentLayout()
                    )

                else -> CategoryComponent.Unknown
            }
        }
    )
}

/**
 * The receiver is nullable. A null layout and any constant not listed here both fall into else and
 * become UNKNOWN, so mapping never fails on a layout value.
 */
fun ComponentLayoutDto?.toComponentLayout(): ComponentLayout {
    return when (this) {
        ComponentLayoutDto.GRID -> ComponentLayout.GRID
        ComponentLayoutDto.BELT -> ComponentLayout.BELT
        ComponentLayoutDto.TABS -> ComponentLayout.TABS
        ComponentLayoutDto.TAGS -> ComponentLayout.TAGS
        ComponentLayoutDto.CONTEXT -> ComponentLayout.CONTEXT
        else -> ComponentLayout.UNKNOWN
    }
}

/**
 * The else branch means a ComponentTypeDto constant without a line here quietly becomes UNKNOWN.
 * Unlike the exhaustive enum mappings above, adding a constant causes no compile error.
 */
fun ComponentTypeDto.toComponentType(): ComponentType = when (this) {
    ComponentTypeDto.BREADCRUMBS -> ComponentType.BREADCRUMBS
    ComponentTypeDto.TITLE -> ComponentType.TITLE
    ComponentTypeDto.HEADERS_BULLETS -> ComponentType.HEADERS_BULLETS
    ComponentTypeDto.NAVIGATION -> ComponentType.NAVIGATION
    ComponentTypeDto.FILTERS -> ComponentType.FILTERS
    ComponentTypeDto.SUBCATEGORY_FILTERS -> ComponentType.SUBCATEGORY_FILTERS
    ComponentTypeDto.PRODUCT_LIST -> ComponentType.PRODUCT_LIST
    ComponentTypeDto.PRODUCTS_SECTION -> ComponentType.PRODUCTS_SECTION
    ComponentTypeDto.SELLER_HEADER -> ComponentType.SELLER_HEADER
    ComponentTypeDto.SELLER_FOOTER -> ComponentType.SELLER_FOOTER
    ComponentTypeDto.SELLER_ENTRY_POPUP -> ComponentType.SELLER_ENTRY_POPUP
    ComponentTypeDto.LAST_MINUTE_HEADER -> ComponentType.LAST_MINUTE_HEADER
    ComponentTypeDto.SORTING -> ComponentType.SORTING
    ComponentTypeDto.PROMOTION_BANNERS -> ComponentType.PROMOTION_BANNERS
    ComponentTypeDto.MENU -> ComponentType.MENU
    ComponentTypeDto.SHOPPING_LISTS -> ComponentType.SHOPPING_LISTS
    ComponentTypeDto.MESSAGE_BOX -> ComponentType.MESSAGE_BOX
    ComponentTypeDto.INFO_BOX -> ComponentType.INFO_BOX
    ComponentTypeDto.CATEGORY_TEASER -> ComponentType.CATEGORY_TEASER
    else -> ComponentType.UNKNOWN
}

/**
 * Copies the teaser's content fields unchanged. Only componentType is translated, through
 * toComponentType.
 */
fun CategoryTeaserDto.toCategoryTeaser(): CatComponent.CategoryTeaser {
    return CatComponent.CategoryTeaser(
        categoryId = this.categoryId,
        id = this.id,
        type = this.type,
        componentType = this.componentType.toComponentType(),
        description = this.description,
        icon = this.icon,
        headerImage = this.headerImage,
        backgroundImage = this.backgroundImage,
        link = this.link,
        name = this.name,
        productIds = this.productIds,
        textColor = this.textColor,
        backgroundColor = this.backgroundColor
    )
}

/**
 * Same pattern as the teaser: componentType goes through toComponentType and every other field is
 * copied as received.
 */
fun InfoBoxDto.toInfoBox(): CatComponent.InfoBox {
    return CatComponent.InfoBox(
        categoryId = this.categoryId,
        type = this.type,
        componentType = this.componentType.toComponentType(),
        id = this.id,
        title = this.title,
        content = this.content,
        icon = this.icon,
        backgroundImage = this.backgroundImage,
        backgroundColor = this.backgroundColor,
        buttonLabel = this.buttonLabel,
        labelText = this.labelText,
        link = this.link,
        textColor = this.textColor
    )
}

/**
 * Keeps the header text and its bullets as received. Only componentType is translated.
 */
fun LastMinuteHeaderDto.toLastMinuteHeader(): CatComponent.LastMinuteHeader {
    return CatComponent.LastMinuteHeader(
        categoryId = this.categoryId,
        type = this.type,
        componentType = this.componentType.toComponentType(),
        text = this.text,
        bullets = this.bullets
    )
}

/**
 * Copies the pop-up title, content and button label, translating only componentType.
 */
fun SellerEntryPopUpDto.toSellerEntryPopUp(): CatComponent.SellerEntryPopUp {
    return CatComponent.SellerEntryPopUp(
        categoryId = this.categoryId,
        type = this.type,
        componentType = this.componentType.toComponentType(),
        title = this.title,
        content = this.content,
        buttonLabel = this.buttonLabel
    )
}

/**
 * Each footer entry keeps its order, and so does each entry's header list. Every httpHeaders
 * element becomes an HttpHeader key/value pair. An empty footer list gives a SellerFooter with no
 * footers.
 */
fun SellerFooterDto.toSellerFooter(): CatComponent.SellerFooter {
    return CatComponent.SellerFooter(
        categoryId = this.categoryId,
        type = this.type,
        componentType = this.componentType.toComponentType(),
        sellerFooters = this.sellerFooters.map { footer ->
            CatComponent.SellerFooter.Footer(
                imageUrl = footer.imageUrl,
                linkUrl = footer.linkUrl,
                text = footer.text,
                headers = footer.httpHeaders.map { dto ->
                    HttpHeader(
                        headerKey = dto.headerKey,
                        headerValue = dto.headerValue
                    )
                }
            )
        }
    )
}

/**
 * Copies image URL and text, translating only componentType.
 */
fun SellerHeaderDto.toSellerHeader(): CatComponent.SellerHeader {
    return CatComponent.SellerHeader(
        categoryId = this.categoryId,
        type = this.type,
        componentType = this.componentType.toComponentType(),
        imageUrl = this.imageUrl,
        text = this.text
    )
}

/**
 * The default falls back to RECOMMENDED when the DTO's default is UNKNOWN. UNKNOWN entries are
 * removed from available through mapNotNull. For example, [NAME, UNKNOWN, PRICE_ASC] yields [NAME,
 * PRICE_ASC]. Nothing checks that the resulting default appears in the available list.
 */
fun SortingDto.toSorting(): CatComponent.Sorting {
    return CatComponent.Sorting(
        categoryId = this.categoryId,
        type = this.type,
        componentType = this.componentType.toComponentType(),
        default = this.default.toSort() ?: Sort.RECOMMENDED,
        available = this.available.mapNotNull { it.toSort() }
    )
}

/**
 * Sections keep the response's order; position is copied into each section, not used to sort them.
 * Missing values default to false for expandable and defaultExpanded, 0 for collapsedLines and
 * position, and an empty list for items.
 */
fun List<TopNavigationSectionDto>.toDomain(): TopNavigationStructure {
    return TopNavigationStructure(
        this.map {
            TopNavigationSection(
                expandable = it.expandable ?: false,
                defaultExpanded = it.defaultExpanded ?: false,
                collapsedLines = it.collapsedLines ?: 0,
                position = it.position ?: 0,
                items = it.items?.map { topNavigationItem -> topNavigationItem.toDomain() } ?: emptyList()
            )
        }
    )
}

/**
 * A null sort maps to RECOMMENDED, the same fallback toSorting uses. Every constant is listed
 * explicitly with no else branch. toSortDto instead looks the constant up by name with valueOf,
 * which throws IllegalArgumentException when SortDto has no constant of that name.
 */
fun Sort?.toDto(): SortDto = when (this) {
    Sort.EXPIRATION -> SortDto.EXPIRATION
    Sort.NAME -> SortDto.NAME
    Sort.RECOMMENDED -> SortDto.RECOMMENDED
    Sort.PRICE_DESC -> SortDto.PRICE_DESC
    Sort.PRICE_ASC -> SortDto.PRICE_ASC
    Sort.PRICE_UNIT_ASC -> SortDto.PRICE_UNIT_ASC
    Sort.FAVORITES_BOUGHT_MOST -> SortDto.FAVORITES_BOUGHT_MOST
    Sort.FAVORITES_BOUGHT_LAST -> SortDto.FAVORITES_BOUGHT_LAST
    null -> SortDto.RECOMMENDED
}

/**
 * The image fields are renamed on the way in: image becomes iconUrl and imageColor becomes
 * iconColor. The image type when has no else branch, so every ImageTypeDto constant must be
 * listed.
 */
fun TopNavigationItemDto.toDomain(): TopNavigationItem {
    return TopNavigationItem(
        id = id,
        name = name,
        iconUrl = image,
        iconColor = imageColor,
        deeplink = deeplink,
        iconType = when (imageType) {
            ImageTypeDto.ICON -> TopNavigationItemImageType.ICON
            ImageTypeDto.RICH -> TopNavigationItemImageType.RICH
            // An unrecognised image type is shown as a plain icon rather than rich, so the domain
            // model never carries an unknown icon type.
            ImageTypeDto.UNKNOWN -> TopNavigationItemImageType.ICON
        }
    )
}
