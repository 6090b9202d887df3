/*
 * When the pending-changes result is a Success whose data has status 0, this requests server cart
 * validation and emits Processing first. Otherwise it re-emits the incoming resource unchanged.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.CartResponseConverter
import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable

class PendingChangesValidator(
    private val manager: CartManagerImpl
) : (Resource<ValidateCartResult>) -> Observable<Resource<*>> {
    override fun invoke(pendingChangesValidationResult: Resource<ValidateCartResult>): Observable<Resource<*>> =
        (pendingChangesValidationResult as? Resource.Success)?.data?.takeIf { it.status == 0 }
            ?.let {
                // The request runs on the cart API scheduler. A failure becomes a resource through
                // ValidateCartErrorMapper, so it does not end the stream.
                manager.cartApi.remoteDataSource.validateCart("v3")
                    .map(CartResponseConverter(manager.cartV2Api))
                    .subscribeOn(manager.cartApi.scheduler)
                    .toObservable()
                    .map<Resource<*>> { ValidateCartResponseMapper(manager)(it) as Resource<*> }
                    .onErrorReturn { ValidateCartErrorMapper(it) as Resource<*> }
                    .startWith(Resource.Processing<ValidateCartResult>())
            } ?: Observable.just(pendingChangesValidationResult)
}
