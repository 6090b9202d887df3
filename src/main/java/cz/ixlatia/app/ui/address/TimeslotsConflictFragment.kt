/*
 * Timeslot variant of the cart-conflict screen, reading its conflict from the navigation arguments
 * and leaving the screen on any choice. A chosen destination is passed to the cart conflict view
 * model only when non-null, then the screen pops. Selecting an address just navigates up without
 * using the address.
 */
package cz.ixlatia.app.ui.address

import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.ui.address.vo.AddressInputVo

class TimeslotsConflictFragment : BaseCartConflictFragment() {

    override val addressInputs: List<AddressInputVo>
        get() = x0_2.u0(cartConflict.destination.address.addressInputs)

    override val cartConflict: AddressCartConflict
        get() = TimeslotsConflictFragmentArgs.fromBundle(requireArguments()).conflict

    override fun onDestinationChosen(destination: Destination?) {
        destination?.let { cartConflictViewModel.selectDestination(it) }
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onAddressSelected(address: Address) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }
}
