/*
 * Wraps SupportMapFragment so subclasses receive GoogleMap through hooks and get a second
 * lifecycle, mapRegistry, that tracks the fragment once the map exists. onCreate requests the map
 * with MapReadyCallback, which stores it, runs the hooks and copies the fragment's current state
 * into mapRegistry. Start and resume are forwarded only after the map is set; create, stop and
 * destroy are always forwarded.
 */
package map.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

open class MapFragment : SupportMapFragment() {

    /**
     * Built anew in each onCreateView; being lateinit, it throws if used before the first one.
     */
    internal lateinit var mapRegistry: LifecycleRegistry
    var map: GoogleMap? = null
    /**
     * True only when onCreate got no saved state, so onMapAttached runs on fresh creation but not
     * after a restore.
     */
    var firstCreate = true

    open fun onMapAttached(map: GoogleMap) {}

    open fun onMapConfigured(map: GoogleMap) {}

    /**
     * Runs block only when the map is ready; otherwise the call does nothing.
     */
    fun withMap(block: (GoogleMap) -> Unit) {
        map?.let {
            block.invoke(it)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = MapReadyCallback(this)
        // Hands the callback to the created map delegate, or queues it until the delegate exists.
        getMapAsync(callback)
        firstCreate = savedInstanceState == null
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mapRegistry = LifecycleRegistry(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onDestroy() {
        super.onDestroy()
        mapRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onResume() {
        super.onResume()
        if (map != null) {
            mapRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    final override fun onStart() {
        super.onStart()
        if (map != null) {
            mapRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    override fun onStop() {
        super.onStop()
        mapRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mapRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }
}
