/*
 * Relays a payment redirect URI and its outcome flag to observers through LiveData.
 */
package cz.ixlatia.app.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import cz.ixlatia.common.ConsumableEvent

class PaymentUriViewModel : ViewModel() {

    /**
     * Each value is a Pair of the URI first and the outcome flag second.
     */
    val uriResult = MutableLiveData<ConsumableEvent<Pair<Uri, Boolean>>>()

    fun postUri(result: Boolean, data: Uri) {
        // postValue may be called from any thread. The Pair reverses the parameter order, putting
        // the URI before the flag.
        uriResult.postValue(ConsumableEvent(Pair(data, result)))
    }

}
