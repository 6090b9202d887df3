package cz.ixlatia.app.ui.pickup.map

import org.koin.android.ext.android.getKoinScope
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import cz.ixlatia.api.RxConsumerAdapter
import cz.ixlatia.api.RxFunctionAdapter
import cz.ixlatia.app.ui.map.marker.DiffInput
import cz.ixlatia.app.ui.map.marker.DiffResultApplier
import cz.ixlatia.app.ui.map.marker.ItemDiffFunction
import cz.ixlatia.app.ui.map.marker.PickupClusterRenderer
import cz.ixlatia.app.ui.map.marker.PickupMarkerIconFactory
import cz.ixlatia.app.utils.getLatLng
import cz.ixlatia.app.vm.map.MapViewModel
import cz.ixlatia.common.observeData
import cz.ixlatia.common.registerPermissionLauncher
import sheet.PickupPlaceItem
import app.notifications.MarkerClickHandler
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.ui.listeners.ClusterClickCallback
import app.ui.listeners.ClusterItemClickCallback

class PickupMapFragment : map.fragment.MapFragment() {

    /**
     * Resolved lazily from the parent fragment's store, so this map shares the view model with its
     * parent, and requireParentFragment is not called before the fragment is attached.
     */
    val viewModel: MapViewModel by lazy {
        val fragment = requireParentFragment()
        val viewModelStore = fragment.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        @OptIn(org.koin.core.annotation.KoinInternalApi::class) org.koin.androidx.viewmodel.resolveViewModel(MapViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
    }

    val permissionLauncher = registerPermissionLauncher()
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    lateinit var clusterManager: yh.c_2<PickupPlaceItem>
    lateinit var pinBitmapGenerator: PickupMarkerIconFactory
    var pickupMarker: oc.b_2? = null

    /**
     * A selected pickup place wins at zoom 14; with none, the camera waits for the pickup point
     * config and uses its own position and zoom.
     */
    override fun onMapAttached(map: mc.a_2) {
        val pickupPlace = viewModel.selectedPickupPlace
        if (pickupPlace != null) {
            val cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(pickupPlace.getLatLng(), 14f)
            try {
                map.a.M0(cameraUpdate.d as xb.b_2)
            } catch (e: RemoteException) {
                // Rethrown as an unchecked exception so map calls can run inside lambdas and
                // overrides that declare no exceptions.
                throw RuntimeRemoteException(e)
            }
        } else {
            androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(viewModel.configRepository.getPickupPointConfig().toFlowable(io.reactivex.BackpressureStrategy.LATEST))
                .observeData(viewLifecycleOwner) { config ->
                    config.map { pointConfig ->
                        val configUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(pointConfig.getLatLng(), pointConfig.zoom)
                        try {
                            map.a.M0(configUpdate.d as xb.b_2)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
        }
    }

    override fun mc.a_2.onMapConfigured() {
        val map = this
        val delegate = map.a
        val newClusterManager = yh.c_2<PickupPlaceItem>(requireContext(), map)
        pinBitmapGenerator = PickupMarkerIconFactory(requireContext())
        val clusterRenderer = PickupClusterRenderer(
            requireContext(),
            map,
            newClusterManager,
            pinBitmapGenerator
        )
        clusterRenderer.d = false

        // Replace the cluster manager's renderer, moving its click listeners over to the new one
        newClusterManager.e.b(null)
        newClusterManager.e.f(null)
        newClusterManager.c.a()
        newClusterManager.b.a()
        newClusterManager.e.i()
        newClusterManager.e = clusterRenderer
        clusterRenderer.d()
        // Listeners held on the manager are handed to the new renderer here, after the old one was
        // given null.
        newClusterManager.e.b(newClusterManager.k)
        newClusterManager.e.a()
        newClusterManager.e.h()
        newClusterManager.e.f(newClusterManager.j)
        newClusterManager.e.e()
        newClusterManager.e.c()
        newClusterManager.d()

        // Stored on the manager as well as on the current renderer, so a later renderer swap like
        // the one above carries these callbacks over.
        val clusterClickCallback = ClusterClickCallback(2, this@PickupMapFragment, map)
        newClusterManager.k = clusterClickCallback
        newClusterManager.e.b(clusterClickCallback)
        val clusterItemClickCallback = ClusterItemClickCallback(6, this@PickupMapFragment, map)
        newClusterManager.j = clusterItemClickCallback
        newClusterManager.e.f(clusterItemClickCallback)

        try {
            delegate.g0(mc.r_2(newClusterManager))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            delegate.H0(mc.g_2(newClusterManager))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            delegate.H(mc.m_2(newClusterManager))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val markerClickHandler = MarkerClickHandler(map, clusterRenderer, newClusterManager)
        try {
            delegate.A0(mc.q_2(markerClickHandler))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Published only after every map listener is wired; this property is lateinit, so reading
        // it before this method runs throws.
        clusterManager = newClusterManager

        val uiSettings = map.c()
        try {
            (uiSettings.d as nc.e_2).m0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val uiSettingsAgain = map.c()
        try {
            (uiSettingsAgain.d as nc.e_2).D0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // Only fine location counts here; with coarse granted alone this passes false.
        val locationPermissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        try {
            delegate.c1(locationPermissionGranted)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        viewModel.mapState.e(viewLifecycleOwner) { sheetState ->
            val currentPosition = pickupMarker?.let { marker ->
                try {
                    marker.a.b()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            // LatLng compares by value. With no marker and no selected place both sides are null,
            // so nothing is redrawn.
            if (currentPosition != sheetState.selectedPlace?.getLatLng()) {
                pickupMarker?.let { marker ->
                    try {
                        marker.a.h()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
                // A null selected place removes the pin and leaves pickupMarker null.
                pickupMarker = sheetState.selectedPlace?.let { place ->
                    val options = MarkerOptions()
                    options.C1(place.getLatLng())
                    options.g = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(pinBitmapGenerator.createIcon(place, true))
                    // Uses the cluster renderer's anchor so the selected pin sits at the same
                    // point as clustered pins.
                    val (anchorU, anchorV) = PickupClusterRenderer.markerAnchor
                    options.h = anchorU
                    options.i = anchorV
                    try {
                        // A null result from the map also leaves pickupMarker null.
                        map.a.k1(options)?.let { oc.b_2(it) }
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
            }

            // Compute the item diff in the background and apply it on the main thread
            val manager = clusterManager
            val newList = sheetState.items
            // Captures the manager and item list of this emission, so each state change diffs
            // against its own snapshot.
            val diffSource = io.reactivex.Observable.just(DiffInput(manager, newList))
            diffSource.map(RxFunctionAdapter(11, ItemDiffFunction))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .s(RxConsumerAdapter(6, DiffResultApplier(manager)))
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, so returning to this screen counts as another view.
        AnalyticsTracker.trackScreen(ScreenView(14, ScreenId.PickupMap, "Pickup point map"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Padding follows the view lifecycle and is passed in left, top, right, bottom order.
        viewModel.mapPadding.e(viewLifecycleOwner) { padding ->
            withMap {
                try {
                    a.T(padding.left, padding.top, padding.right, padding.bottom)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }
    }
}
