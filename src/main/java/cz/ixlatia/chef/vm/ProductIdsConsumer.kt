/*
 * Forwards Success data only when it isn't null into the view model's productIdsSubject;
 * Processing and Error are ignored.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource

internal class ProductIdsConsumer(private val viewModel: ChefRecipeDetailViewModel) : Function1<Resource<*>?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Resource<*>?) {
        if (p1 is Resource.Success) (p1.data as Map<Long, List<Long>>?)?.let { viewModel.productIdsSubject.onNext(it) }
    }
}
