/*
 * Writes the display text of each received ProfileAddressInfo into the holder's subtitle view.
 */
package cz.ixlatia.app.ui.profile

import cz.ixlatia.app.vm.profile.ProfileAddressInfo

class AddressTextUpdater(private val holder: ProfileAddressViewHolder) : (ProfileAddressInfo) -> Unit {

    override fun invoke(info: ProfileAddressInfo) {
        holder.binding.subtitle.setText(info.display)
    }
}
