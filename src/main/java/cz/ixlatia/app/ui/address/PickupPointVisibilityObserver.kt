/*
 * Shows or hides an AddressTypeFragment's pickup point button for each emitted Boolean.
 */
package cz.ixlatia.app.ui.address

import cz.ixlatia.common.setVisible

class PickupPointVisibilityObserver(
    private val fragment: AddressTypeFragment
) : (Boolean) -> Unit {
    
    override fun invoke(arg: Boolean) {
        val binding = fragment.binding
        
        // Throws if the binding is null when a value arrives.
        binding!!.buttonPickupPoint.setVisible(arg)
    }
}
