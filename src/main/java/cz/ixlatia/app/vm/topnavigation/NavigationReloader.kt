/*
 * Calls the reload API for one store id and prepends Processing. skipWhile then removes every
 * leading Processing value, including the prepended one, and distinctUntilChanged drops repeated
 * equal results.
 */
package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.domain.common.Resource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class NavigationReloader(private val model: TopNavigationViewModel) : (Number) -> Flowable<Resource<Unit>> {
    override fun invoke(storeId: Number): Flowable<Resource<Unit>> = (model.repository.api.reloadNavigation(storeId.toLong())
                .startWith(Resource.Processing())
                .toFlowable(BackpressureStrategy.LATEST)
                .skipWhile(IsProcessingPredicate)).distinctUntilChanged()
}
