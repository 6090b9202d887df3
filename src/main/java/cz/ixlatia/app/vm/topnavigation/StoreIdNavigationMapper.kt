/*
 * Maps an optional store id to the reload stream built by NavigationReloader. When peek returns
 * null, the result is instead a single Error saying the store id is not available.
 */
package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable

class StoreIdNavigationMapper(private val model: TopNavigationViewModel) : (Optional<Long>) -> Flowable<Resource<Unit>> {
    override fun invoke(oStoreId: Optional<Long>): Flowable<Resource<Unit>> {
        return oStoreId.peek(NavigationReloader(model)) ?: Flowable.just<Resource<Unit>>(Resource.Error(source = ErrorSource.THROWABLE, message = "Store ID not available"))
    }
}
