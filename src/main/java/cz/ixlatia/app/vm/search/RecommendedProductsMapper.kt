/*
 * Builds the product tab's list from one page of recommended products and a company lookup result.
 * Top info boxes come first, then a filter and sort row, an optional pharmacy header, products
 * from earlier pages, the new page, and an optional pharmacy footer. The view model's current
 * list, cleared flag and stored request decide what is carried over. The result is always a
 * success resource, even when the company lookup did not succeed.
 */
package cz.ixlatia.app.vm.search

import com.sezamo.app.R
import cz.ixlatia.app.vm.search.vo.SearchCollectionVo
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.company.Company
import cz.ixlatia.domain.model.search.SearchType
import search.items.SearchListItem
import search.items.SearchProductsRequest

internal class RecommendedProductsMapper(
    private val viewModel: SearchProductTabViewModel,
    private val searchCollection: SearchCollectionVo.CollectionProductVo,
    private val request: SearchProductsRequest,
) : (Resource<List<Company>>) -> Resource<List<Any>> {

    override fun invoke(companyResource: Resource<List<Company>>): Resource<List<Any>> {
        val filterSettings = request.filterSettings
        val selectedSort = request.selectedSort
        val recommendedProducts = searchCollection.dataList
        val topItemsList = when {
            // On a later page only the info boxes already on screen are carried over, so the first
            // page's message stays and is not recomputed.
            request.pagingManager.offset > 0 -> {
                viewModel.stateFlow.value.data
                    .filterIsInstance<SearchListItem.InfoBoxItem>() // keep only top info box message
            }

            // On the first page, correction messages are built unless the cleared flag is true; a
            // null flag counts as not cleared.
            viewModel.clearedSubject.value != true -> {
                val searchCorrectionVo = searchCollection.searchCorrection
                // Type 3 wins and shows the correction's query. A true result also means the
                // correction is non-null, which lets that branch read its query directly.
                val isCorrectQuery = searchCorrectionVo?.correctionType == 3
                val isSuggestQuery = searchCorrectionVo?.message
                when {
                    isCorrectQuery -> listOf(
                        SearchListItem.InfoBoxItem(
                            titleStringRes = R.string.search_no_result_message_suggestion,
                            titleArgs = listOf(searchCorrectionVo.query)
                        ),
                    )

                    // Type 2 shows the correction's message instead, and only when that message is
                    // non-null.
                    searchCorrectionVo?.correctionType == 2 && isSuggestQuery != null -> listOf(
                        SearchListItem.InfoBoxItem(
                            titleStringRes = R.string.search_no_result_message_suggestion,
                            titleArgs = listOf(isSuggestQuery)
                        ),
                    )

                    // The wild guess notice appears only when no correction message applies.
                    searchCollection.isFuzzy -> listOf(
                        SearchListItem.InfoBoxItem(
                            titleStringRes = R.string.search_wild_guess_result_message_title,
                            titleArgs = emptyList()
                        )
                    )

                    else -> {
                        emptyList()
                    }
                }
            }
            else -> {
                emptyList()
            }
        }
        val isPharmacy = viewModel.searchType == SearchType.PHARMACY
        // For pharmacy searches the header comes from the first company, with null title or text
        // turned into empty strings. No company or no header gives an empty list, and a
        // non-success resource contributes whatever data it peeks.
        val pharmacyHeaderList = if (isPharmacy) {
            when(companyResource) {
                is Resource.Success -> companyResource.data!!.firstOrNull()?.header?.run {
                    listOf(
                        SearchListItem.PharmaHeaderItem(title = title.orEmpty(), message = text.orEmpty())
                    )
                }.orEmpty()
                else -> (companyResource as Resource<List<SearchListItem>>).peek().orEmpty()
            }
        } else {
            emptyList()
        }
        val pharmacyFooterList = if (isPharmacy) {
            when(companyResource) {
                is Resource.Success -> companyResource.data!!.firstOrNull()?.footers?.map {
                    SearchListItem.PharmaFooterItem.PharmaFooterLink(
                        imageUrl = it.imageUrl.orEmpty(),
                        linkUrl = it.link
                    )
                }.orEmpty().let {
                    listOf(
                        SearchListItem.PharmaFooterItem(links = it)
                    )
                }
                else -> (companyResource as Resource<List<SearchListItem>>).peek().orEmpty()
            }
        } else {
            emptyList()
        }

        val productList = buildList {
            addAll(topItemsList)
            // Sort needs at least two products and filter at least one. For example, a single
            // product gets filter and category but no sort, and an empty page gets no row at all.
            val isSortVisible = recommendedProducts.size > 1
            val isFilterVisible = recommendedProducts.size > 0
            if (isSortVisible || isFilterVisible) {
                add(
                    SearchListItem.FilterItem(
                        hasFilter = isFilterVisible,
                        hasSort = isSortVisible,
                        selectedSort = selectedSort,
                        defaultSort = Sort.RECOMMENDED,
                        filterSettings = filterSettings,
                        hasCategory = isFilterVisible,
                    )
                )
            }
            addAll(pharmacyHeaderList)
            // The paging offset is read from requestSubject, not from this request; products
            // already shown are kept past the first page and precede the new ones.
            val previousProducts = if ((viewModel.requestSubject.value?.pagingManager?.offset ?: 0) > 0) {
                // Only product items are kept, so earlier header, filter and footer rows are
                // rebuilt rather than duplicated.
                viewModel.stateFlow.value.data.filterIsInstance<SearchListItem.ProductItem>()
            } else {
                emptyList()
            }
            addAll(previousProducts)
            addAll(
                recommendedProducts.map {
                    SearchListItem.ProductItem(
                        productId = it.productId,
                        impressionId = it.impressionId,
                        promotionType = it.promotionType
                    )
                }
            )
            addAll(pharmacyFooterList)
        }

        return Resource.Success(
            data = productList
        )
    }

}
