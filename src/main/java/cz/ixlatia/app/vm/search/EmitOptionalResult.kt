/*
 * Pushes each recommended-products resource's peeked value, wrapped as an optional, into the view
 * model's next-best-product subject, so absent values are emitted too.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import search.items.SearchListItem

class EmitOptionalResult(private val searchProductTabViewModel: SearchProductTabViewModel) :
    (Resource<SearchListItem.RecommendedProductsItem>) -> Unit {

    override fun invoke(it: Resource<SearchListItem.RecommendedProductsItem>) {
        searchProductTabViewModel.nextBestProductSubject.onNext(it.peek().toOptional())
    }
}
