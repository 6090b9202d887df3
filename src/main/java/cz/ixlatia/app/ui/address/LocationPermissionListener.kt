/*
 * Handles the outcome of a location permission request made from an AddressInputFragment. When
 * access is granted, it hides the keyboard and clears focus from the address input. It then checks
 * the device's location settings and starts a lifecycle-bound location listener that reports to
 * EnableGpsLocationListener. When access is denied, it shows a toast, plus a settings snackbar if
 * the denial is permanent, and a rationale request just continues.
 */
package cz.ixlatia.app.ui.address

import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.app.location.LifecycleAwareLocationListener
import cz.ixlatia.app.location.LocationSettingsHelper
import cz.ixlatia.common.PermissionRequest.PermissionCallback
import cz.ixlatia.common.PermissionRequest.PermissionRequestHandle

class LocationPermissionListener(
    val fragment: AddressInputFragment
) : PermissionCallback {

    override fun onGranted() {
        fragment.hideKeyboard()
        // binding!! requires the fragment's view to still exist when the grant arrives.
        fragment.binding!!.addressInput.clearFocus()
        LocationSettingsHelper.checkLocationSettings(fragment.requireActivity())
        LifecycleAwareLocationListener(
            fragment.requireContext(),
            fragment.lifecycle,
            EnableGpsLocationListener(fragment)
        )
    }

    override fun onDenied(permanently: Boolean) {
        Toast.makeText(
            fragment.requireContext(),
            R.string.error_permission_not_granted,
            Toast.LENGTH_SHORT
        ).show()
        // Only a permanent denial adds the snackbar whose action opens the app settings; an
        // ordinary denial shows just the toast.
        if (permanently) {
            val snackbar = Snackbar.i(fragment.binding!!.root, R.string.provide_permissions_label)
            snackbar.setAction(snackbar.context.getText(R.string.settings_label)) {
                fragment.openAppSettings()
            }
            snackbar.show()
        }
    }

    override fun onRationaleRequired(requestHandle: PermissionRequestHandle) {
        // No rationale is shown; the request continues at once.
        requestHandle.proceed()
    }
}
