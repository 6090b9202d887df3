/*
 * Shows pickup places on a Google map as clusters, with a separately drawn marker for the selected
 * place. Setup is split across two overrides: onMapAttached positions the camera, either on the
 * view model's initial place or on each emitted pickup-point config. onMapConfigured builds the
 * cluster manager, renderer and listeners, and only after assigning clusterManager and
 * pinBitmapGenerator starts observing placesState, which reads both. Each places state moves the
 * selection marker if needed, then diffs the item list against the cluster manager off the main
 * thread and applies the result back on it. From onViewCreated on, padding from the view model's
 * cameraPosition is applied to the map.
 */
package cz.ixlatia.app.ui.pickup.map

import org.koin.android.ext.android.getKoinScope
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.MarkerOptions
import cz.ixlatia.app.ui.map.marker.DiffInput
import cz.ixlatia.app.ui.map.marker.DiffResultApplier
import cz.ixlatia.app.ui.map.marker.ItemDiffFunction
import cz.ixlatia.app.ui.map.marker.ListChange
import cz.ixlatia.app.ui.map.marker.PickupClusterRenderer
import cz.ixlatia.app.ui.map.marker.PickupMarkerIconFactory
import cz.ixlatia.app.utils.toLatLng
import cz.ixlatia.app.vm.map.PickupViewModel
import cz.ixlatia.common.observeData
import cz.ixlatia.common.registerPermissionLauncher
import sheet.PickupPlaceItem
import app.notifications.MarkerClickHandler
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.ui.listeners.ClusterClickCallback
import app.ui.listeners.ClusterItemClickCallback

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class PickupMapFragment : map.fragment.MapFragment() {

    /**
     * Resolved against the parent fragment's view model store, creation extras and Koin scope, so
     * this fragment shares the parent's PickupViewModel instead of owning one.
     * requireParentFragment throws on first access if the fragment is not hosted inside another
     * fragment.
     */
    val viewModel: PickupViewModel by lazy {
        val fragment = requireParentFragment()
        val viewModelStore = fragment.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        @OptIn(org.koin.core.annotation.KoinInternalApi::class) org.koin.androidx.viewmodel.resolveViewModel(PickupViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
    }

    val permissionLauncher = registerPermissionLauncher()
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Assigned only in onMapConfigured; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clusterManager: com.google.maps.android.clustering.ClusterManager<PickupPlaceItem>
    lateinit var pinBitmapGenerator: PickupMarkerIconFactory
    /**
     * Marker for the selected place, kept outside the cluster manager so it is never clustered. It
     * is null while nothing is selected or before the first places state arrives.
     */
    var pickupMarker: com.google.android.gms.maps.model.Marker? = null

    override fun onMapAttached(map: com.google.android.gms.maps.GoogleMap) {
        val pickupPlace = viewModel.initialPlace
        if (pickupPlace != null) {
            // With an initial place the camera goes straight to it at zoom 14, and the config is
            // never observed.
            val cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(pickupPlace.toLatLng(), 14f)
            map.moveCamera(cameraUpdate)
        } else {
            // Without an initial place the camera follows the pickup-point config. LATEST
            // backpressure keeps only the newest value, the observation ends with the view
            // lifecycle, and each non-empty config moves the camera to its own position and zoom.
            // The !! throws if the repository has no config stream.
            cz.ixlatia.common.fromPublisher(viewModel.configRepository.pickupPointConfig!!.toFlowable(io.reactivex.BackpressureStrategy.LATEST))
                .observeData(viewLifecycleOwner) { config ->
                    config?.get()?.let { pointConfig ->
                        val configUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(pointConfig.toLatLng(), pointConfig.zoom)
                        map.moveCamera(configUpdate)
                    }
                }
        }
    }

    override fun onMapConfigured(map: com.google.android.gms.maps.GoogleMap) {
        val newClusterManager = com.google.maps.android.clustering.ClusterManager<PickupPlaceItem>(requireContext(), map)
        pinBitmapGenerator = PickupMarkerIconFactory(requireContext())
        val clusterRenderer = PickupClusterRenderer(
            requireContext(),
            map,
            newClusterManager,
            pinBitmapGenerator
        )
        clusterRenderer.setAnimation(false)

        // Replace the cluster manager's renderer, moving its click listeners over to the new one
        newClusterManager.renderer = clusterRenderer

        val clusterClickCallback = ClusterClickCallback(2, this@PickupMapFragment, map)
        newClusterManager.setOnClusterClickListener(clusterClickCallback)
        val clusterItemClickCallback = ClusterItemClickCallback(6, this@PickupMapFragment, map)
        newClusterManager.setOnClusterItemClickListener(clusterItemClickCallback)

        map.setOnCameraIdleListener(newClusterManager)
        map.setOnMarkerClickListener(newClusterManager)
        map.setOnInfoWindowClickListener(newClusterManager)
        // Set last, so marker clicks reach the handler, which holds the renderer and the manager.
        val markerClickHandler = MarkerClickHandler(map, clusterRenderer, newClusterManager)
        // GoogleMap holds a single marker click listener, so this replaces the cluster manager
        // that was set as the listener just above.
        map.setOnMarkerClickListener(markerClickHandler)
        clusterManager = newClusterManager
        // Zoomed in past 15 the places are drawn one by one, so a tap picks a place; further out
        // they are clustered again (the merged camera-move listener, CameraMoveListenerStub).
        map.setOnCameraMoveListener {
            // The flag flips and reclustering runs only when the zoom crosses the threshold.
            // Moving from zoom 14.8 to 15.2 sets suppressUpdates to true and clusters once, while
            // moving from 15.2 to 16 changes nothing.
            val zoomedIn = map.cameraPosition.zoom > 15.0f
            if (zoomedIn != clusterRenderer.suppressUpdates) {
                clusterRenderer.suppressUpdates = zoomedIn
                newClusterManager.cluster()
            }
        }

        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false

        // Only fine location is checked, so with coarse location alone the my-location layer stays
        // off.
        val locationPermissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        map.isMyLocationEnabled = locationPermissionGranted

        viewModel.placesState.observe(viewLifecycleOwner) { sheetState ->
            val currentPosition = pickupMarker?.position
            // The marker is rebuilt only when the selected position differs from the shown one.
            // With no selection and no marker, both sides are null and compare equal, so nothing
            // happens. Clearing the selection removes the marker and leaves pickupMarker null.
            if (currentPosition != sheetState.selectedPlace?.toLatLng()) {
                pickupMarker?.remove()
                pickupMarker = sheetState.selectedPlace?.let { place ->
                    val options = MarkerOptions()
                    options.position(place.toLatLng())
                    options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(pinBitmapGenerator.createIcon(place, true)))
                    val (anchorU, anchorV) = PickupClusterRenderer.SINGLE_ANCHOR
                    options.anchor(anchorU, anchorV)
                    map.addMarker(options)
                }
            }

            // Compute the item diff in the background and apply it on the main thread
            val manager = clusterManager
            val newList = sheetState.items
            val diffSource = io.reactivex.Observable.just(DiffInput(manager, newList))
            diffSource.map(io.reactivex.functions.Function<DiffInput, List<ListChange>>(ItemDiffFunction))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<List<ListChange>>(DiffResultApplier(manager)))
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen(ScreenView(14, ScreenId.PickupMap, "Pickup point map"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each cameraPosition value carries insets that become map padding, which shifts where the
        // map centres its camera and places its controls.
        viewModel.cameraPosition.observe(viewLifecycleOwner) { padding ->
            withMap {
                it.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            }
        }
    }
}
