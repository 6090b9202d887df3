/*
 * Fragment helpers for runtime permissions built on the Activity Result API.
 * registerPermissionLauncher has to run while the fragment is being created, and it sends every
 * result to the shared PermissionResultCallback. requestPermissions drops permissions that are
 * already granted and calls onGranted at once if none remain. Otherwise it builds a
 * PermissionRequestHandle that either goes to the callback's rationale step or launches
 * immediately. The top-level overloads only reorder the arguments for callers that pass an array.
 */
package cz.ixlatia.common

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

fun androidx.fragment.app.Fragment.requestPermissions(
    activityResultLauncher: ActivityResultLauncher<Array<String>>,
    callback: PermissionCallback,
    vararg permissions: String
): Boolean {
    // requireContext throws if the fragment is not attached.
    val requestedPermissions = permissions.filter {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) != PackageManager.PERMISSION_GRANTED
    }

    // True means everything was already granted; false means the outcome arrives later through the
    // callback.
    return if (requestedPermissions.isEmpty()) {
        callback.onGranted()
        true
    } else {
        // Fragment and callback are held weakly, so the global pendingRequests map does not keep
        // them alive.
        val permissionRequestHandle = PermissionRequestHandle(
            RequestData(
                permissions = requestedPermissions,
                activityResultLauncher = activityResultLauncher,
                source = WeakReference(this),
                callback = WeakReference(callback)
            )
        )
        // A rationale is offered if any one of the still-missing permissions asks for it.
        if (shouldShowRationale(this, requestedPermissions)) {
            callback.onRationaleRequired(permissionRequestHandle)
        } else {
            permissionRequestHandle.launch()
        }
        false
    }
}

fun androidx.fragment.app.Fragment.registerPermissionLauncher(): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback
    )

/** The screens' call form: the launcher registered for the fragment. */
@JvmName("registerPermissionLauncherFor")
fun registerPermissionLauncher(fragment: androidx.fragment.app.Fragment) = fragment.registerPermissionLauncher()

/** The screens' call form: launcher and fragment first, the permissions as an array. */
fun requestPermissions(
    launcher: ActivityResultLauncher<Array<String>>,
    fragment: androidx.fragment.app.Fragment,
    callback: PermissionCallback,
    permissions: Array<String>,
): Boolean = fragment.requestPermissions(launcher, callback, *permissions)

/** As above, with only what runs once the permissions are granted; a rationale request goes on. */
fun requestPermissions(
    launcher: ActivityResultLauncher<Array<String>>,
    fragment: androidx.fragment.app.Fragment,
    onGranted: () -> Unit,
    permissions: Array<String>,
): Boolean = requestPermissions(launcher, fragment, object : PermissionCallback {
    override fun onGranted() = onGranted()
    // Denials, permanent or not, are ignored; such a caller sees only the false return.
    override fun onDenied(permanentlyDenied: Boolean) {}
    override fun onRationaleRequired(handle: PermissionRequestHandle) = handle.launch()
}, permissions)
