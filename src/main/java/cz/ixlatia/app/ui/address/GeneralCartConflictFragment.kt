/*
 * Specialises AddressCartConflictFragment by reading the conflict from the navigation arguments
 * and deriving address inputs from the conflict's destination address. Both values are recomputed
 * on every read. requireArguments throws if no arguments are set.
 */
package cz.ixlatia.app.ui.address

import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.app.utils.setResultAndPopWith

class GeneralCartConflictFragment : AddressCartConflictFragment() {

    override val cartConflict: AddressCartConflict get() =
        GeneralCartConflictFragmentArgs.fromBundle(requireArguments()).conflict

    override val addressInputs: List<AddressInputVo> get() =
        x0_2.u0(cartConflict.destination.address.addressInputs)

    override fun onAddressSelected(address: Address) {
        // Any selection pops this screen with the result true under AddressListResultKey.
        setResultAndPopWith(AddressListResultKey(), true, navController())
    }
}
