package cz.ixlatia.app.ui.pickup.map

import testing.heldToken
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.SignedInDestinations
import backend.call
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.sezamo.app.R
import cz.ixlatia.app.ui.map.model.PickupPlace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import testing.hostGraph
import testing.waitFor

/**
 * Job 68, picking a pickup point on the map: the pickup screen opened with `toMap` (as the list
 * opens it, with the point chosen there), its map the app's PickupMapFragment with the parent's
 * view model from Koin, against the backend stand-in. Play services (the map's renderer) is a
 * device service that Robolectric lacks: [FakeMapDevice] stands in for it. Zoomed in, the other
 * point is drawn as its own marker; tapping it selects it, and "pick here" makes it the destination.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PickupMapFragmentTest {

    private val signedIn = SignedInDestinations()

    @After
    fun stop() = signedIn.stop()

    @Test
    fun aTappedMarkerIsPickedAsTheDestination() {
        signedIn.load()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val unirii = PickupPlace(71L, 1L, "Pickup point Unirii", "Piata Unirii 1, Bucharest", null, null, false, null, false, emptyList(), 44.4268, 26.1025)
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList, R.id.pickupPointList))
        host.navController.navigate(R.id.toAddIxlatiaPoint)
        host.navController.navigate(R.id.toMap, bundleOf("point" to unirii, "showOnlyPublic" to false))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        val mapFragment = screen.childFragmentManager.findFragmentById(R.id.mapFragment) as PickupMapFragment

        val device = FakeMapDevice()
        map.fragment.MapReadyCallback(mapFragment).onMapReady(device.map)
        device.fire("setOnCameraMoveListener")
        val victoriei = waitFor { mapFragment.clusterManager.markerCollection.markers.firstOrNull { it.position == LatLng(44.4522, 26.0862) } }
        device.fire("setOnMarkerClickListener", victoriei)
        assertEquals(72L, mapFragment.viewModel.selectedPlace.value!!.get()!!.placeId)

        screen.requireView().findViewById<View>(R.id.pick_here)!!.performClick()
        waitFor { host.navController.currentDestination!!.id.takeIf { it == R.id.addressList } }
        assertEquals(72L, call(signedIn.stub, heldToken(), "GET", "dest").path("destinations")[0].path("id").asLong())
    }

    /**
     * The map renderer that Play services would provide: a camera zoomed in on Bucharest, markers
     * at the positions they were added with, and the map's listeners kept so a test can fire them.
     */
    private class FakeMapDevice {
        private val listeners = mutableMapOf<String, Pair<Any, Class<*>>>()
        private val positions = mutableMapOf<Any, LatLng>()
        val map = GoogleMap(proxy(IGoogleMapDelegate::class.java))

        init {
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java))
            BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi::class.java))
        }

        /** Calls the listener the app handed to the map's [setter], as the map does on an event. */
        fun fire(setter: String, marker: Marker? = null) {
            val (listener, type) = listeners.getValue(setter)
            val call = type.declaredMethods.single { it.name != "asBinder" }
            call.invoke(listener, *listOfNotNull(marker?.let { Marker::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(it) }).toTypedArray())
            shadowOf(Looper.getMainLooper()).idle()
        }

        private fun <T> proxy(type: Class<T>): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args -> answer(self, method, args) })

        private fun answer(self: Any, method: Method, args: Array<Any?>?): Any? {
            if (method.name.startsWith("setOn") && args?.size == 1 && args[0] != null) listeners[method.name] = args[0]!! to method.parameterTypes[0]
            val type = method.returnType
            return when {
                method.name == "toString" -> "FakeMapDevice"
                method.name == "equals" || (type == Boolean::class.javaPrimitiveType && args?.size == 1 && method.parameterTypes[0].isInstance(self)) -> self === args!![0]
                method.name == "hashCode" || type == Int::class.javaPrimitiveType -> System.identityHashCode(self)
                type == Boolean::class.javaPrimitiveType -> false
                type == Float::class.javaPrimitiveType -> 0f
                type == CameraPosition::class.java -> CameraPosition(LatLng(44.44, 26.09), 16f, 0f, 0f)
                type == VisibleRegion::class.java -> LatLngBounds(LatLng(-80.0, -170.0), LatLng(80.0, 170.0)).let {
                    VisibleRegion(it.southwest, LatLng(it.southwest.latitude, it.northeast.longitude), LatLng(it.northeast.latitude, it.southwest.longitude), it.northeast, it)
                }
                type == LatLng::class.java -> positions[self]
                type.isInterface -> proxy(type).also { created -> (args?.firstOrNull() as? MarkerOptions)?.let { positions[created!!] = it.position } }
                else -> null
            }
        }
    }
}
