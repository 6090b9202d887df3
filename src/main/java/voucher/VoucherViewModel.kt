/*
 * Exposes a voucher result as read-only LiveData, which is set once at construction to a success
 * state built from the given message and credits.
 */
package voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import voucher2.VoucherState
import voucher2.VoucherSuccessVoImpl

class VoucherViewModel(message: String, credits: Double) : ViewModel() {

    val result: LiveData<VoucherState>
    get() = _result

    private val _result: MutableLiveData<VoucherState> = MutableLiveData()

    init {
        // Setting value directly, instead of posting it, requires the ViewModel to be constructed
        // on the main thread.
        _result.value = VoucherSuccessVoImpl(message, credits)
    }
}
