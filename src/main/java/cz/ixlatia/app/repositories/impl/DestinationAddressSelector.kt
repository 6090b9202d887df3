/*
 * Finds the address view object for a destination by passing the destination's address to an
 * external helper.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.vm.address.vo.AddressVo
import com.google.android.play.core.assetpacks.x0_2

internal object DestinationAddressSelector : (Destination) -> AddressVo? {
    override fun invoke(destination: Destination) = x0_2.B0(destination.address)
}
