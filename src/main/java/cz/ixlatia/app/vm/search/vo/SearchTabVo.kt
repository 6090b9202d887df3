/*
 * Models the parcelable states of a search tab. Every state carries the request that produced it,
 * and the category and product states also hold their result collection.
 */
package cz.ixlatia.app.vm.search.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SearchTabVo : Parcelable {

    @Parcelize
    data class CategoryTab(
        val searchRequestVo: SearchRequestVo,
        val data: SearchCollectionVo.CollectionCategoryVo
    ) : SearchTabVo()

    @Parcelize
    data class ProductTab(
        val searchRequestVo: SearchRequestVo,
        val data: SearchCollectionVo.CollectionProductVo
    ) : SearchTabVo()

    /**
     * The landing and no-result states hold only the request, with no collection data.
     */
    @Parcelize
    data class LandingTab(val searchRequestVo: SearchRequestVo) : SearchTabVo()

    @Parcelize
    data class NoResultTab(val searchRequestVo: SearchRequestVo) : SearchTabVo()
}
