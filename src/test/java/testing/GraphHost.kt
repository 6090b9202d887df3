package testing

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.sezamo.app.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Hosts one of the app's graphs as the launcher does, in a NavHostFragment in the main navigation
 * container of a new activity, started at [start] with [args]. Each destination in [plain] (nested
 * graphs included) shows a plain fragment or dialog: a screen around the one under test.
 */
fun hostGraph(
    start: Int,
    args: Bundle? = null,
    plain: List<Int> = emptyList(),
    graphId: Int = R.navigation.root_nav,
    containerId: Int = R.id.mainNavigationFragment,
): NavHostFragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val container = FragmentContainerView(activity).apply { id = containerId }
    activity.setContentView(container)
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
    val graph = host.navController.navInflater.inflate(graphId)
    for (id in plain) {
        when (val destination = find(graph, id)) {
            is DialogFragmentNavigator.Destination -> destination.setClassName(DialogFragment::class.java.name)
            is FragmentNavigator.Destination -> destination.setClassName(Fragment::class.java.name)
            else -> error("no fragment destination ${host.resources.getResourceName(id)}")
        }
    }
    graph.setStartDestination(start)
    host.navController.setGraph(graph, args)
    shadowOf(Looper.getMainLooper()).idle()
    return host
}

private fun find(graph: NavGraph, id: Int): NavDestination? =
    graph.findNode(id) ?: graph.firstNotNullOfOrNull { (it as? NavGraph)?.let { nested -> find(nested, id) } }
