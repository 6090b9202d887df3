/*
 * Converts search data in both directions between the view layer's value objects and the domain
 * search models. Requests go one way through toRequestModel, and domain state comes back through
 * toSearchRequestVo. Results come back through toSearchResultVo, which builds each collection and
 * item with the private helpers below. Corrections and category types are translated between their
 * enum forms and view-side codes by helper functions from app.image. Every function is a pure
 * conversion with no shared state, so they can be called in any order.
 */
@file:JvmName("SearchMappingsKt")

package cz.ixlatia.app.vm.search.vo

import collection.CollectionType
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.search.SearchCategoryType
import cz.ixlatia.domain.model.search.SearchCollection
import cz.ixlatia.domain.model.search.SearchCorrection
import cz.ixlatia.domain.model.search.SearchResult
import cz.ixlatia.domain.model.search.SearchType
import search.items.SearchState
import app.image.correctionTypeName
import app.image.parseCorrectionType

/*
* ADAPTERS
* */

internal fun SearchRequestVo.toRequestModel(): SearchState =
    SearchState(
        query = query,
        isFuzzy = isFuzzy,
        filterSettings = filterSettingsVo.toFilterSettings(),
        searchCorrection = searchCorrectionVo?.toSearchCorrection(),
        sort = selectedSort,
    )

/**
 * The view-side correction type is turned into a name by correctionTypeName and resolved with
 * valueOf. A name that matches no CorrectionType constant throws IllegalArgumentException, so the
 * two helpers must stay consistent with the enum.
 */
internal fun SearchCorrectionVo.toSearchCorrection(): SearchCorrection =
    SearchCorrection(
        query = query,
        message = message,
        correctionType = SearchCorrection.CorrectionType.valueOf(correctionTypeName(correctionType)),
    )


/**
 * Both lists are copied field by field and keep their order. Empty lists stay empty, and locked
 * filters are kept apart from user-selected ones.
 */
internal fun FilterSettingsVo.toFilterSettings(): FilterSettings =
    FilterSettings(
        selectedOptions = this.selectedOptions.map {
            FilterSelectedOption(
                title = it.title,
                key = it.key,
                value = it.value,
                isUnknownFilterOption = it.isUnknownFilterOption,
            )
        },
        lockedFilters = this.lockedFilters.map {
            FilterSelectedOption(
                title = it.title,
                key = it.key,
                value = it.value,
                isUnknownFilterOption = it.isUnknownFilterOption,
            )
        }
    )

/*
* MAPPERS
* */

internal fun SearchType.toSourceType(): CollectionType =
    when (this) {
        // This when has no else branch. Adding a constant to SearchType therefore fails
        // compilation until it is given a CollectionType here.
        SearchType.PRODUCT -> CollectionType.PRODUCT
        SearchType.CATEGORY -> CollectionType.CATEGORY
        SearchType.PHARMACY -> CollectionType.PHARMACY
    }

/**
 * Each SearchType maps to a distinct CollectionType, so toMap() loses no entries when the keys are
 * converted.
 */
internal fun SearchResult.toSearchResultVo(): SearchResultVo =
    SearchResultVo(
        // keys become collection types, every collection gets the result's fuzzy flag and correction
        itemsMap = itemsMap.map { (key, value) ->
            key.toSourceType() to value.toSearchCollectionVo(isFuzzy, searchCorrection?.toVo())
        }.toMap(),
        isFuzzy = isFuzzy,
        searchCorrection = searchCorrection?.toVo()
    )

/**
 * This reverses toRequestModel, so a request can go from view object to SearchState and back with
 * the same query, flags, filters, sort and correction.
 */
internal fun SearchState.toSearchRequestVo(): SearchRequestVo =
    SearchRequestVo(
        query = query,
        isFuzzy = isFuzzy,
        filterSettingsVo = filterSettings.toVo(),
        selectedSort = sort,
        searchCorrectionVo = searchCorrection?.toVo()
    )

/**
 * Only the collection's own type comes from the collection. isFuzzy and correction are passed in
 * from the enclosing SearchResult, so every collection in one result reports the same values.
 */
private fun SearchCollection.toSearchCollectionVo(isFuzzy: Boolean, correction: SearchCorrectionVo?): SearchCollectionVo {
    return when (this) {
        is SearchCollection.CollectionCategory -> SearchCollectionVo.CollectionCategoryVo(
            offset = offset,
            totalHits = totalHits,
            title = title,
            type = type.toSourceType(),
            isFuzzy = isFuzzy,
            dataList = dataList.map { item -> item.toVo() },
            searchCorrection = correction
        )
        is SearchCollection.CollectionProduct -> SearchCollectionVo.CollectionProductVo(
            offset = offset,
            totalHits = totalHits,
            title = title,
            type = type.toSourceType(),
            isFuzzy = isFuzzy,
            dataList = dataList.map { item -> item.toVo() },
            searchCorrection = correction
        )
    }
}

/**
 * The category type is stored as an integer code from SearchCategoryType.toVo rather than as the
 * enum.
 */
private fun SearchCollection.CategoryItem.toVo(): SearchCollectionVo.CategoryItemVo =
    SearchCollectionVo.CategoryItemVo(
        id = id,
        title = title,
        deeplink = deeplink,
        imageUrl = imageUrl,
        type = type.toVo()
    )

internal fun SearchCollection.ProductItem.toVo(): SearchCollectionVo.ProductItemVo =
    SearchCollectionVo.ProductItemVo(
        productId = productId,
        saleType = saleType,
        impressionId = impressionId,
        promotionType = promotionType
    )

private fun FilterSettings.toVo(): FilterSettingsVo =
    FilterSettingsVo(
        selectedOptions = selectedOptions.map {
            FilterSelectedOptionVo(
                title = it.title,
                key = it.key,
                value = it.value,
                isUnknownFilterOption = it.isUnknownFilterOption,
            )
        },
        lockedFilters = lockedFilters.map {
            FilterSelectedOptionVo(
                title = it.title,
                key = it.key,
                value = it.value,
                isUnknownFilterOption = it.isUnknownFilterOption,
            )
        }
    )

/**
 * For example, BRAND becomes 2. The when is exhaustive, so a new constant must be assigned a code
 * here before the code compiles.
 */
internal fun SearchCategoryType.toVo(): Int =
    when (this) {
        SearchCategoryType.CATEGORY -> 1
        SearchCategoryType.BRAND -> 2
        SearchCategoryType.SPECIAL_ITEM -> 3
    }

/**
 * This is the counterpart of toSearchCorrection. It passes the enum constant's name to
 * parseCorrectionType to get the view-side value.
 */
internal fun SearchCorrection.toVo(): SearchCorrectionVo =
    SearchCorrectionVo(
        query = query,
        message = message,
        correctionType = parseCorrectionType(correctionType.name)
    )
