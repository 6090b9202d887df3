package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import search.items.SearchListItem

class EmitOptionalResult(private val searchProductTabViewModel: SearchProductTabViewModel) :
    (Resource<List<SearchListItem>>) -> Unit {

    override fun invoke(it: Resource<List<SearchListItem>>) {
        // Called for every resource; states whose peek() is null are emitted too, via
        // toOptional().
        searchProductTabViewModel.nextBestProductSubject.emit(it.peek().toOptional())
    }
}
