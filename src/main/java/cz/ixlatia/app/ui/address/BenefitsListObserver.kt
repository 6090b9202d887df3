/*
 * Submits each emitted Placeholder list to the AddressBenefitsAdapter of an AddressTypeFragment's
 * benefits list.
 */
package cz.ixlatia.app.ui.address

import cz.ixlatia.app.models.placeholder.Placeholder

class BenefitsListObserver(
    private val fragment: AddressTypeFragment
) : (List<Placeholder>) -> Unit {
    
    override fun invoke(arg: List<Placeholder>) {
        // Throws if the fragment's binding is null or its list adapter is not an
        // AddressBenefitsAdapter.
        val binding = fragment.binding
        
        (binding!!.benefitsList.adapter as AddressBenefitsAdapter).submitList(arg)
    }
}
