/*
 * Checks whether device location is switched off and, if so, asks the Play services settings
 * client to check a one-second request, which can offer the user a system dialog to turn location
 * on. Nothing happens when location is already on or when the settings check succeeds.
 */
package cz.ixlatia.app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import cz.ixlatia.common.logThrowableWithTag
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationServices

internal object LocationSettingsHelper {
    private val defaultRequest = LocationRequest.create().apply {
        priority = 100
        interval = 1000L
        fastestInterval = 1000L
    }

    @SuppressLint("MissingPermission")
    fun checkLocationSettings(activity: FragmentActivity) {
        val service = activity.getSystemService(Context.LOCATION_SERVICE)
        val lm = service as LocationManager
        // API 28 and later have one switch; older versions count location as off only when both
        // the network and GPS providers are off.
        val locationDisabled = if (Build.VERSION.SDK_INT >= 28) {
            !lm.isLocationEnabled
        } else {
            !lm.isProviderEnabled("network") && !lm.isProviderEnabled("gps")
        }
        if (locationDisabled) {
            val locationRequest = ArrayList<LocationRequest>().apply {
                defaultRequest?.let { add(it) }
            }
            val client = LocationServices.getSettingsClient(activity)
            client.checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(locationRequest).build())
                .addOnFailureListener { exception ->
                    // As the merged w_2 (kind 6) does: status code 6 means the user can turn
                    // location on in a dialog, whose outcome reaches onActivityResult with 212
                    if (exception is ResolvableApiException && exception.statusCode == 6) {
                        // A failure to launch the dialog is logged and otherwise ignored.
                        try {
                            exception.startResolutionForResult(activity, 212)
                        } catch (e: IntentSender.SendIntentException) {
                            logThrowableWithTag("SKILLZ LOGGER", e)
                        }
                    }
                }
        }
    }
}
