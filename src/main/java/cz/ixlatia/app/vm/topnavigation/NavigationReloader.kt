package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.domain.common.Resource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.n0_2

class NavigationReloader(private val model: TopNavigationViewModel) : (Number) -> Flowable<Resource<Unit>> {
    /**
     * toLong narrows storeId, so a fractional Number loses its fraction. LATEST keeps only the
     * newest item under backpressure.
     */
    override fun invoke(storeId: Number): Flowable<Resource<Unit>> = (n0_2(
            model.repository.api.reloadNavigation(storeId.toLong())
                .q(Resource.Processing())
                .toFlowable(BackpressureStrategy.LATEST),
            IsProcessingPredicate
        )).distinctUntilChanged()
}
