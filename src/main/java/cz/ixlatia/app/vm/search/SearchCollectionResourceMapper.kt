/*
 * Turns a collection resource into a stream of item resources. A resource carrying a collection is
 * handed to viewModel.fetchData with the request. Any other resource becomes one emitted resource
 * of the same case, without data.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.app.vm.search.vo.SearchCollectionVo
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import search.items.SearchProductsRequest

class SearchCollectionResourceMapper(
    private val viewModel: SearchProductTabViewModel,
    private val request: SearchProductsRequest,
) : (Resource<SearchCollectionVo.CollectionProductVo?>) -> Flowable<Resource<List<Any>>> {
    /**
     * Any case with non-null data, Error and Processing included, goes to fetchData. An Error
     * without data keeps only its source, not its message.
     */
    override fun invoke(resource: Resource<SearchCollectionVo.CollectionProductVo?>): Flowable<Resource<List<Any>>> =
        resource.data?.let {
            viewModel.fetchData(
                request = request,
                collection = it
            )
        } ?: Flowable.just(
            when (resource) {
                is Resource.Error -> Resource.Error(resource.source)
                is Resource.Processing -> Resource.Processing()
                is Resource.Success -> Resource.Success(null)
            }
        )
}
