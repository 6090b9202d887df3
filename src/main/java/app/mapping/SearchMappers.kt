/*
 * Converts search API responses into domain search models, and converts a domain search type into
 * a request DTO. In toSearchResult, results typed UNKNOWN are dropped. Each remaining result goes
 * through a local converter into a category or product collection, and the collections are keyed
 * by SearchType. Product entries pass through toProductItem, which relies on toPromotionType and
 * SaleTypeMapper. toSearchRecommended builds flat product and category lists instead. Null or
 * unlisted enum values mostly fall back to defaults such as STANDARD, CATEGORY, NONE or ALL rather
 * than throwing.
 */
package app.mapping

import cz.ixlatia.api.dto.response.search.SearchRecommendedResponseDto
import cz.ixlatia.api.dto.response.search.SearchResponseDto
import cz.ixlatia.api.dto.response.search.SearchTypeDto
import cz.ixlatia.api.dto.response.search.SearchTypeRequestDto
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.domain.model.search.SearchCategoryType
import cz.ixlatia.domain.model.search.SearchCollection
import cz.ixlatia.domain.model.search.SearchCorrection
import cz.ixlatia.domain.model.search.SearchRecommended
import cz.ixlatia.domain.model.search.SearchResult
import cz.ixlatia.domain.model.search.SearchType

object SearchMappers {
    /**
     * Null and every constant not listed above both yield STANDARD through the else branch, so an
     * unexpected promotion value is treated as standard.
     */
    fun toPromotionType(dto: SearchResponseDto.ProductPromotionTypeDto?): PromotionType =
        when (dto) {
            SearchResponseDto.ProductPromotionTypeDto.STANDARD -> PromotionType.STANDARD
            SearchResponseDto.ProductPromotionTypeDto.SPONSORED -> PromotionType.SPONSORED
            SearchResponseDto.ProductPromotionTypeDto.FEATURED -> PromotionType.FEATURED
            SearchResponseDto.ProductPromotionTypeDto.DIFFERENTIATED_ASSORTMENT -> PromotionType.DIFFERENTIATED_ASSORTMENT
            else -> PromotionType.STANDARD
        }

    /**
     * Products built here get saleType null, since SaleTypeMapper is not used on this path. Every
     * category is typed CATEGORY whatever the DTO says, and a null image URL becomes an empty
     * string. Null product or category lists give empty lists.
     */
    fun toSearchRecommended(dto: SearchRecommendedResponseDto): SearchRecommended {
        val products = dto.products?.map {
            SearchCollection.ProductItem(
                productId = it.productId,
                saleType = null,
                impressionId = it.impressionId,
                promotionType = toPromotionType(it.productPromotionType),
            )
        } ?: emptyList()

        val categories = dto.categories?.map {
            SearchCollection.CategoryItem(
                id = it.categoryID,
                title = it.title,
                deeplink = it.deeplink,
                imageUrl = it.imageUrl.orEmpty(),
                type = SearchCategoryType.CATEGORY,
            )
        }

        return SearchRecommended(products.orEmpty(), categories.orEmpty())
    }

    fun toSearchResult(dto: SearchResponseDto): SearchResult {
        // For ResultCategoryDto and ResultProductDto, offset, totalHits and title are copied
        // unchanged, and type goes through toSearchType. Product entries are built by
        // toProductItem, so they carry a mapped sale type, unlike recommended products.
        val converter = fun(dto: SearchResponseDto.ResultDto): SearchCollection {
            return when (dto) {
                is SearchResponseDto.ResultCategoryDto -> SearchCollection.CollectionCategory(
                    offset = dto.offset,
                    totalHits = dto.totalHits,
                    title = dto.title,
                    type = toSearchType(dto.type),
                    dataList = dto.dataList.map {
                        SearchCollection.CategoryItem(
                            id = it.categoryID,
                            title = it.title,
                            deeplink = it.deeplink,
                            imageUrl = it.imageUrl.orEmpty(),
                            type = when (it.type) {
                                // Only BRAND and SPECIAL_ITEM keep their kind; any other category
                                // type value becomes CATEGORY.
                                SearchResponseDto.SearchCategoryTypeDto.BRAND -> SearchCategoryType.BRAND
                                SearchResponseDto.SearchCategoryTypeDto.SPECIAL_ITEM -> SearchCategoryType.SPECIAL_ITEM
                                else -> SearchCategoryType.CATEGORY
                            },
                        )
                    },
                )

                is SearchResponseDto.ResultProductDto -> SearchCollection.CollectionProduct(
                    offset = dto.offset,
                    totalHits = dto.totalHits,
                    title = dto.title,
                    type = toSearchType(dto.type),
                    dataList = dto.dataList.map { toProductItem(it) },
                )

                is SearchResponseDto.ResultUnknownDto -> throw Exception("un-expected converting to Unknown type")
            }
        }

        // Every entry typed UNKNOWN is dropped, whatever its class; a
        // ResultUnknownDto with any other type still reaches the converter and throws. The map is
        // keyed by the mapped SearchType, so when two results share a type the later one replaces
        // the earlier.
        return SearchResult(
            itemsMap = dto.results
                .filterNot { it.type == SearchTypeDto.UNKNOWN }
                .map(converter)
                .associateBy { it.type },
            isFuzzy = dto.isFuzzy,
            searchCorrection = dto.correction?.let {
                // The message is taken from the DTO's message field. A null or unlisted
                // correctionType becomes NONE.
                SearchCorrection(
                    query = it.query,
                    message = it.message,
                    correctionType = when (it.correctionType) {
                        SearchResponseDto.CorrectionTypeDto.RELAXATION -> SearchCorrection.CorrectionType.RELAXATION
                        SearchResponseDto.CorrectionTypeDto.CORRECTION -> SearchCorrection.CorrectionType.CORRECTION
                        else -> SearchCorrection.CorrectionType.NONE
                    },
                )
            },
        )
    }

    /**
     * This when has no else, so adding a SearchTypeDto constant breaks compilation until it is
     * mapped here.
     */
    fun toSearchType(dto: SearchTypeDto) = when (dto) {
        SearchTypeDto.PRODUCT -> SearchType.PRODUCT
        SearchTypeDto.CATEGORY -> SearchType.CATEGORY
        SearchTypeDto.PHARMACY -> SearchType.PHARMACY
        SearchTypeDto.UNKNOWN -> SearchType.PHARMACY
    }

    /**
     * A null type becomes ALL. The else branch would also catch any SearchType constant added
     * later but not listed here.
     */
    fun toSearchTypeRequestDto(type: SearchType?) =
        when (type) {
            SearchType.PRODUCT -> SearchTypeRequestDto.PRODUCT
            SearchType.CATEGORY -> SearchTypeRequestDto.CATEGORY
            SearchType.PHARMACY -> SearchTypeRequestDto.PHARMACY
            else -> SearchTypeRequestDto.ALL
        }

    /**
     * A null productPromotionType short-circuits to STANDARD before toPromotionType is called,
     * which matches what toPromotionType itself returns for null. The raw DTO sale type is handed
     * to SaleTypeMapper as it is.
     */
    fun toProductItem(product: SearchResponseDto.ProductDto): SearchCollection.ProductItem {
        val promotionType = product.productPromotionType?.let(::toPromotionType) ?: PromotionType.STANDARD
        val saleType = SaleTypeMapper.toSaleType(product.saleType)
        return SearchCollection.ProductItem(
            productId = product.productId,
            saleType = saleType,
            impressionId = product.impressionId,
            promotionType = promotionType,
        )
    }
}
