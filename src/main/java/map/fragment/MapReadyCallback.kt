package map.fragment

import mc.a_2
import mc.c_2

internal class MapReadyCallback(private val fragment: MapFragment) : c_2 {
    override fun a(map: a_2) {
        fragment.map = map
        // onMapAttached runs only on a fresh create; onMapConfigured runs on every delivery.
        if (fragment.firstCreate) {
            fragment.onMapAttached(map)
        }
        fragment.onMapConfigured(map)
        fragment.mapRegistry.h(fragment.lifecycle.b())
    }
}
