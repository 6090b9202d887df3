/*
 * Pushes each rating result it receives into the view model's resultSubject, which feeds the
 * result LiveData.
 */
package cz.ixlatia.app.vm.orderrating

import cz.ixlatia.domain.common.Resource
import ratingstate.RatingData

internal class RatingResultForwarder(private val viewModel: OrderRatingViewModel) :
    (Resource<RatingData>) -> Unit {
    override fun invoke(it: Resource<RatingData>) {
        viewModel.resultSubject.onNext(it)
    }
}
