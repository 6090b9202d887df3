/*
 * Hands the shared cart-conflict screen the conflict from its navigation arguments and address
 * inputs built from that conflict's destination address, and opens the pickup point list whichever
 * address is chosen.
 */
package cz.ixlatia.app.ui.address

import com.google.android.play.core.assetpacks.x0_2
import com.sezamo.app.R
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.ui.address.vo.AddressInputVo

class PickupCartConflictFragment : BaseCartConflictFragment() {

    /**
     * Read again from the arguments on every access, so requireArguments throws if the fragment
     * has no arguments bundle.
     */
    override val cartConflict: AddressCartConflict
        get() = PickupCartConflictFragmentArgs.fromBundle(requireArguments()).conflict

    override val addressInputs: List<AddressInputVo>
        get() = x0_2.u0(cartConflict.destination.address.addressInputs)

    override fun onAddressSelected(address: Address) {
        navController().navigate(R.id.pickupPointList)
    }

}
