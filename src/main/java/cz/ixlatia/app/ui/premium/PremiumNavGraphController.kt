/*
 * Sets the premium navigation graph for the wrapper fragment's nav host, choosing its start screen
 * from a flag.
 */
package cz.ixlatia.app.ui.premium

import androidx.navigation.fragment.NavHostFragment
import com.sezamo.app.R
import app.flags.BooleanSource

class PremiumNavGraphController(
    private val fragment: PremiumNavigationWrapperFragment,
) : (BooleanSource) -> Unit {
    override fun invoke(premiumAvailabilityVo: BooleanSource) {
        // Throws if the container holds no NavHostFragment.
        val navHost = fragment.childFragmentManager.findFragmentById(R.id.fragmentWrapper) as NavHostFragment
        val navController = navHost.navController
        navController.navInflater.inflate(R.navigation.premium_nav_graph).let { graph ->
            graph.setStartDestination(if (premiumAvailabilityVo.isEnabled) {
                R.id.premiumProfileFragment
            } else {
                R.id.dynamicLandingFragment
            })
            navController.setGraph(graph, null)
        }
    }
}
