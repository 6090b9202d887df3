/*
 * Reacts to the outcome of a location permission request for the pickup list fragment. On grant it
 * sets showOnlyPublic, checks location settings, and starts a lifecycle-bound location listener
 * whose ResultCallback handles one update and hands it to the view model. On denial it clears the
 * location and shows a toast. When a rationale is needed it shows a dialog whose buttons pass the
 * decision back through the request handle.
 */
package cz.ixlatia.app.ui.pickup.list

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import cz.ixlatia.common.ConsumableEvent
import com.sezamo.app.R
import cz.ixlatia.app.location.LifecycleAwareLocationListener
import cz.ixlatia.app.location.LocationSettingsHelper
import cz.ixlatia.common.PermissionCallback
import cz.ixlatia.common.PermissionRequestHandle
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.gps.IGps

class LocationPermissionCallback(val fragment: PickupListFragment) : PermissionCallback {

    override fun onGranted() {
        fragment.apply {
            viewModel.showOnlyPublic.value = true
            LocationSettingsHelper.checkLocationSettings(requireActivity())
            // The listener instance is not kept; its result reaches the view model only through
            // ResultCallback.
            LifecycleAwareLocationListener(requireContext(), lifecycle, ResultCallback(fragment = this))
        }

    }


    override fun onDenied(permanentlyDenied: Boolean) {
        fragment.apply {
            // Denial turns off the public-only filter and passes a null location, so the list
            // works without a position.
            viewModel.showOnlyPublic.value = false
            viewModel.updateLocation(null)
            Toast.makeText(requireContext(), R.string.error_permission_not_granted, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRationaleRequired(handle: PermissionRequestHandle) {
        fragment.apply {
            val builder = AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.runtime_permissions_rationale_location_title))
            builder.setMessage(getString(R.string.runtime_permissions_rationale_location_description))
            // Cancelling drops the request; granting goes on to the system's permission dialog
            val cancelText = getString(R.string.runtime_permissions_rationale_cancel)
            val cancelListener = RequestDialogClickListener(handle)
            builder.setNegativeButton(cancelText, cancelListener)
            val grantText = getString(R.string.runtime_permissions_rationale_grant)
            val grantListener = DialogClickListener(handle, 0)
            builder.setPositiveButton(grantText, grantListener)
            builder.show()
        }
    }

    class ResultCallback(val fragment: PickupListFragment) : LifecycleAwareLocationListener.NoOpLocationCallback() {

        override fun onLocationUpdate(listener: LifecycleAwareLocationListener, update: LifecycleAwareLocationListener.LocationUpdate) {
            // Updates stop on the first fix and the listener is detached, so this callback handles
            // a single update.
            listener.stopUpdates()
            listener.listening = false
            listener.listener = null
            fragment.apply {
                with(viewModel) {
                    // only set certain value ONLY at the beginning
                    val currentLocation: IGps? = (location.value as Optional<*>?)?.get() as IGps?
                    if (currentLocation == null) {
                        // Only when no location exists yet does the update become the main
                        // location with a fresh loading event; an existing location is left as it
                        // is.
                        isLoading = ConsumableEvent(true)
                        location.onNext(update.toOptional())
                    }
                    // The fallback subject gets every handled update, whether or not the main
                    // location was set.
                    fallbackLocationSubject.onNext(update.toOptional())
                }
            }
        }

    }

}
