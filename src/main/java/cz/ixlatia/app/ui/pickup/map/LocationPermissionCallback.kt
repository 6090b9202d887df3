/*
 * Handles the outcome of a location permission request for PickupMapFragment. A grant turns on the
 * map's my-location layer and starts a location listener that passes updates to a
 * PickupLocationCameraListener for that map. A denial shows a short toast. A needed rationale
 * shows a dialog whose buttons act on the pending request handle.
 */
package cz.ixlatia.app.ui.pickup.map

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.sezamo.app.R
import cz.ixlatia.app.location.LifecycleAwareLocationListener
import cz.ixlatia.common.PermissionCallback
import cz.ixlatia.common.PermissionRequestHandle

class LocationPermissionCallback(val fragment: PickupMapFragment) :
    PermissionCallback {

    /**
     * Lint cannot see a permission check in this method, yet setting isMyLocationEnabled needs a
     * location permission, hence the suppression.
     */
    @SuppressLint("MissingPermission")
    override fun onGranted() {
        fragment.withMap {
            it.isMyLocationEnabled = true

            // Bound to the view lifecycle, so it ends together with the
            // map's view.
            LifecycleAwareLocationListener(fragment.requireContext(),
                fragment.viewLifecycleOwner.lifecycle,
                PickupLocationCameraListener(it))
        }
    }

    /**
     * The permanentlyDenied flag is not read, so a one-time denial and a permanent denial show the
     * same toast.
     */
    override fun onDenied(permanentlyDenied: Boolean) {
        Toast.makeText(fragment.requireContext(), R.string.error_permission_not_granted,
            Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog is built from string resources and shown at once. Nothing is requested again
     * unless the user taps the grant button.
     */
    override fun onRationaleRequired(handle: PermissionRequestHandle) {
        val builder = AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.getString(R.string.runtime_permissions_rationale_location_title))
            .setMessage(fragment.getString(R.string.runtime_permissions_rationale_location_description))
        val cancelText = fragment.getString(R.string.runtime_permissions_rationale_cancel)
        // Cancel reports a non-permanent denial and drops the pending request.
        val cancelListener = DialogInterface.OnClickListener { _, _ -> handle.cancel() }
        builder.setNegativeButton(cancelText, cancelListener)
        val grantText = fragment.getString(R.string.runtime_permissions_rationale_grant)
        // Grant launches the same request again.
        val grantListener = DialogInterface.OnClickListener { _, _ -> handle.launch() }
        builder.setPositiveButton(grantText, grantListener)
        builder.show()
    }
}
