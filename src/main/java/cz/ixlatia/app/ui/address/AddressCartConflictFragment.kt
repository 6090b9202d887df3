package cz.ixlatia.app.ui.address

import com.sezamo.app.R
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.ui.address.vo.AddressInputVo

/**
 * Address cart conflict fragment.
 *
 * Reads the conflict and the address inputs from its arguments and
 * navigates to the address setup when an address is selected.
 */
open class AddressCartConflictFragment : BaseCartConflictFragment() {
    /**
     * @return AddressCartConflict object from the arguments
     */
    override val cartConflict: AddressCartConflict get() {
        // requireArguments throws when no arguments were set; the args are parsed again on each
        // call.
        return AddressCartConflictFragmentArgs.fromBundle(requireArguments()).conflict
    }

    /**
     * @return Address inputs from the arguments, or an empty list when there are none
     */
    override val addressInputs: List<AddressInputVo> get() {
        // A null input array becomes an empty list, so callers never get null.
        return AddressCartConflictFragmentArgs.fromBundle(requireArguments()).addressInputs?.toList() ?: emptyList()
    }

    /**
     * Navigates to the address setup.
     *
     * @param address Selected Address object
     */
    override fun onAddressSelected(address: Address) {
        // Only the destination id and this fragment are passed; the selected address is not
        // forwarded here.
        navController().navigate(R.id.setupAddress)
    }
}
