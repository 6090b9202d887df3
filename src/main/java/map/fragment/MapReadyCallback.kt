/*
 * Once the map is ready, stores it on the fragment, runs onMapAttached on first creation and
 * onMapConfigured always, then syncs mapRegistry to the fragment's lifecycle state.
 */
package map.fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

internal class MapReadyCallback(private val fragment: MapFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.map = map
        if (fragment.firstCreate) {
            fragment.onMapAttached(map)
        }
        fragment.onMapConfigured(map)
        fragment.mapRegistry.currentState = fragment.lifecycle.currentState
    }
}
