/*
 * Shared state and types for the permission flow. pendingRequests holds each in-flight request
 * under its joined permission names until the result callback or cancel removes it. A
 * PermissionRequestHandle launches or cancels one request. PermissionCallback receives a grant, a
 * denial, or the chance to show a rationale first.
 */
package cz.ixlatia.common

import androidx.activity.result.ActivityResultLauncher
import java.lang.ref.WeakReference

val pendingRequests = mutableMapOf<String, RequestData>()

/**
 * Joins with ", ", so ["a", "b"] becomes "a, b"; order matters, and a reordered list gives a
 * different key.
 */
fun joinPermissions(permissions: List<String>) = permissions.joinToString()

fun shouldShowRationale(source: androidx.fragment.app.Fragment, permissions: List<String>): Boolean {
    return permissions.any {
        source.shouldShowRequestPermissionRationale(it)
    }
}

interface PermissionCallback {

    fun onGranted()
    fun onDenied(permanentlyDenied: Boolean)
    fun onRationaleRequired(handle: PermissionRequestHandle)
}

data class RequestData(
    val permissions: List<String>,
    val activityResultLauncher: ActivityResultLauncher<Array<String>>,
    val source: WeakReference<androidx.fragment.app.Fragment>,
    val callback: WeakReference<PermissionCallback>
)

class PermissionRequestHandle(val request: RequestData) {

    fun cancel() {
        // Cancelling reports a non-permanent denial before dropping the pending entry.
        request.callback.get()?.onDenied(false)
        pendingRequests.remove(joinPermissions(request.permissions))
    }

    fun launch() {
        request.activityResultLauncher.launch(request.permissions.toTypedArray())
        // The entry is stored under its key, replacing any earlier request for the same permission
        // list.
        pendingRequests[joinPermissions(request.permissions)] = request
    }
}
