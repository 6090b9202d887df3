package cz.ixlatia.app.ui.pickup.map

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.RemoteException
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.sezamo.app.R
import cz.ixlatia.app.location.LifecycleAwareLocationListener
import cz.ixlatia.app.ui.delistedfavs.DialogClickListener
import cz.ixlatia.common.PermissionRequester

class LocationPermissionCallback(val fragment: PickupMapFragment) :
    PermissionRequester.Callback {

    /**
     * Runs only after the permission was granted, which lint cannot see from here.
     */
    @SuppressLint("MissingPermission")
    override fun onGranted() {
        fragment.withMap {
            try {
                a.c1(true)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            // Bound to the fragment's lifecycle, not the view lifecycle, so it can outlive the
            // map's view.
            LifecycleAwareLocationListener(fragment.requireContext(),
                fragment.lifecycle,
                MapLocationCallback(this))
        }
    }

    /**
     * The same short toast shows whether or not the denial is permanent.
     */
    override fun onDenied(permanently: Boolean) {
        Toast.makeText(fragment.requireContext(), R.string.error_permission_not_granted,
            Toast.LENGTH_SHORT).show()
    }

    override fun onRationaleRequired(request: PermissionRequester.Request) {
        val builder = AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.getString(R.string.runtime_permissions_rationale_location_title))
        builder.a.f = fragment.getString(R.string.runtime_permissions_rationale_location_description)
        val cancelText = fragment.getString(R.string.runtime_permissions_rationale_cancel)
        val cancelListener = DialogClickListener(request, 1)
        val params = builder.a
        params.i = cancelText
        params.j = cancelListener
        val grantText = fragment.getString(R.string.runtime_permissions_rationale_grant)
        // Grant launches the same request again; cancel is left to DialogClickListener with that
        // request.
        val grantListener = DialogInterface.OnClickListener { _, _ -> request.launch() }
        params.g = grantText
        params.h = grantListener
        builder.c()
    }
}
