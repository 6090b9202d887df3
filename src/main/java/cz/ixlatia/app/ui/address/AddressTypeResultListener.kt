/*
 * Handles the result of the address-skip dialog for an AddressTypeFragment. When the bundle's
 * action is ENTER_ADDRESS_LATER, it navigates to the content destination. Any other value only
 * leads to the stored result being cleared.
 */
package cz.ixlatia.app.ui.address

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.sezamo.app.R
import cz.ixlatia.app.ui.auth.AddressSkipBottomSheetDialog
import cz.ixlatia.app.ui.utils.findNavController

class AddressTypeResultListener(val fragment: AddressTypeFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val result = bundle["address_skip_dialog_action"]
        if (result == AddressSkipBottomSheetDialog.AddressSkipAction.ENTER_ADDRESS_LATER) {
            fragment.findNavController().navigate(R.id.toContent, null, null)
        }
        // This runs whether or not navigation happened, so a handled result is cleared and not
        // delivered again to a new listener.
        fragment.parentFragmentManager.clearFragmentResult("address_skip_dialog_action")
    }
}
