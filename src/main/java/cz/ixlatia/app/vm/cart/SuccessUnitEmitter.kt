/*
 * Ignores the Optional's content, posts Resource.Success(Unit) to the result LiveData and then
 * clears upsells through CartViewModel's cartUpsellUseCase, in that order.
 */
package cz.ixlatia.app.vm.cart

import androidx.lifecycle.MutableLiveData
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

internal class SuccessUnitEmitter(
    private val result: MutableLiveData<Resource<Unit>>,
    private val cartViewModel: CartViewModel
) : (Optional<*>) -> Unit {
    override fun invoke(optional: Optional<*>) {
        result.postValue(Resource.Success(Unit))

        val event = cartViewModel.cartUpsellUseCase
        event.clearUpsells()
    }
}
