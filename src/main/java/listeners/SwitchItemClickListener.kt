/*
 * Routes an item click to one of two screens, chosen by type, and casts target to the class of
 * that screen.
 */
package listeners

import address.AddressListItem
import android.view.View
import android.widget.AdapterView
import com.adyen.checkout.card.ui.AddressFormInput
import cz.ixlatia.app.ui.pickup.list.AddressAutocompleteAdapter
import cz.ixlatia.app.ui.pickup.list.PickupListFragment

/**
 * Jeden listener, který se chová jinak podle [type]:
 *   0 = výběr položky ze seznamu `g` v AddressFormInput
 *   jinak = výběr místa v PickupListFragment
 */
class SwitchItemClickListener(
    @JvmField val target: Any,
    @JvmField val type: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only 0 takes the first branch. Every other value treats target as a PickupListFragment,
        // and a target of the other class throws ClassCastException.
        when (type) {
            0 -> {
                val axf = target as AddressFormInput
                val addressData = axf.e.q.i
                // Position indexes the list in g.e, and its entry must be an AddressListItem or
                // the cast throws.
                val selected = (axf.g.e[position] as AddressListItem).code

                addressData.c = selected

                axf.m()
            }
            else -> {
                val fragment = target as PickupListFragment
                (fragment.addressAdapterLazy.value as AddressAutocompleteAdapter)
                    .getItem(position)?.let { place ->
                        fragment.viewModel.onLocationSelected(place.getGps())
                    }
                // If getItem returns null, no location is selected, but the keyboard is still
                // hidden.
                fragment.hideKeyboard()
            }
        }
    }
}
