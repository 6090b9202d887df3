/*
 * Single result handler for every launcher made by registerPermissionLauncher. It rebuilds the
 * pending key from the result's permission names and ignores results with no entry. It removes the
 * entry, then calls onGranted if every value is true. Otherwise it calls onDenied, passing
 * permanentlyDenied as true when no requested permission still warrants a rationale.
 */
package cz.ixlatia.common

import androidx.activity.result.ActivityResultCallback

object PermissionResultCallback :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val permissions = result.keys
        val allPermissionsGranted = result.values

        val requestData =
            pendingRequests[joinPermissions(permissions.toList())] ?: return
        pendingRequests.remove(joinPermissions(permissions.toList()))

        if (allPermissionsGranted.all { it }) {
            requestData.callback.get()?.onGranted()
        } else {
            // If the fragment is gone, no denial is reported.
            val sourceFragment = requestData.source.get() ?: return
            requestData.callback.get()?.onDenied(
                !shouldShowRationale(
                    sourceFragment,
                    requestData.permissions
                )
            )
        }
    }
}
