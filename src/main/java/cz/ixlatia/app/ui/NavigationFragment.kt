/*
 * Open toolbar fragment base that gives subclasses a flow-collection helper tied to the view
 * lifecycle, and a default navigation controller taken from the activity's main navigation host,
 * which subclasses may override.
 */
package cz.ixlatia.app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.navigation.Navigation
import com.sezamo.app.R
import cz.ixlatia.framework.base.ToolbarNavFragment

open class NavigationFragment : ToolbarNavFragment() {

    /** Collects the flow while this screen's view is resumed, on the main thread. */
    fun <T> Flow<T>.collectOnViewResumed(action: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below RESUMED and starts
            // collecting again on the next resume, so a cold flow is re-collected from its start
            // after each pause.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { collect { action(it) } }
        }
    }

    open fun createNavController(): NavController = Navigation.findNavController(requireActivity(), R.id.mainNavigationFragment)

}
