/*
 * Handles the camera-move-started binder callback for the address map. It stores the callback's
 * single int argument on the fragment as pendingMarkerIndex.
 */
package app.maps.listeners

import android.os.Parcel
import androidx.compose.foundation.layout.t1_2
import androidx.compose.ui.graphics.colorspace.r_2
import cz.ixlatia.app.ui.address.AddressMapFragment
import maps.CameraMoveStartedListenerWrapper
import mapsinternal.BaseStub
import mapsinternal.Parcels

abstract class CameraMoveStartedListenerStub : BaseStub("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener") {
    override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (code) {
            1 -> {

                val arg0 = data.readInt()
                Parcels.enforceNoDataAvail(data)

                val fragment = ((this as CameraMoveStartedListenerWrapper).listener as r_2).e as AddressMapFragment
                fragment.pendingMarkerIndex = arg0
                // Only the value 1 sends a tooltip event to the view model. Other values are just
                // stored.
                if (fragment.pendingMarkerIndex == 1) {
                    fragment.viewModel.displayTooltipEvent.send(t1_2.s(true))
                }
                reply.writeNoException()
                return true
            }
        }
        // Any transaction code other than 1 is left unhandled and reported as false.
        return false
    }
}
