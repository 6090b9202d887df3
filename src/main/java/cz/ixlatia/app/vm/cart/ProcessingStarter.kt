/*
 * When the Disposable arrives, marks work as started by pushing Resource.Processing to
 * CartViewModel's cartReviewSubject first and then posting a second Processing to the result
 * LiveData.
 */
package cz.ixlatia.app.vm.cart

import androidx.lifecycle.MutableLiveData
import cz.ixlatia.domain.common.Resource
import io.reactivex.disposables.Disposable

internal class ProcessingStarter(
    private val result: MutableLiveData<Resource<Unit>>,
    private val cartViewModel: CartViewModel
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        cartViewModel.cartReviewSubject.onNext(Resource.Processing<Unit>())
        result.postValue(Resource.Processing())
    }
}
