/*
 * Handles the map camera-move binder callback by switching cluster-update suppression on or off.
 * The wrapped listener is cast to a CapturedLambda whose three slots must hold the map controller,
 * the renderer and the clusterer, in that order. Any other layout makes the casts fail.
 */
package app.maps.listeners

import android.os.Parcel
import clustering.MarkerClusterer
import cz.ixlatia.app.ui.map.marker.PickupClusterRenderer
import lambdas.CapturedLambda
import maps.CameraMoveListenerWrapper
import maps.MapController
import mapsinternal.BaseStub

abstract class CameraMoveListenerStub : BaseStub("com.google.android.gms.maps.internal.IOnCameraMoveListener") {
    override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) return false
        val closureOwner = (this as CameraMoveListenerWrapper).listener as CapturedLambda
        val mapController = closureOwner.first as MapController
        val pickupClusterRenderer = closureOwner.second as PickupClusterRenderer
        val clusterManager = closureOwner.third as MarkerClusterer
        // Re-cluster only when the zoom crosses level 15
        val cameraZoomTooBig = mapController.cameraPosition().zoom > 15.0f

        // Acts only when the state flips. Zooming from 14 to 16 sets suppressUpdates to true and
        // reclusters once, while later moves that stay above 15 skip both steps.
        if (cameraZoomTooBig != pickupClusterRenderer.suppressUpdates) {
            pickupClusterRenderer.suppressUpdates = cameraZoomTooBig
            clusterManager.recluster()
        }
        reply.writeNoException()
        return true
    }
}
