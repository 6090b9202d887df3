/*
 * Hosts the premium section: it reloads the premium Koin modules for its own lifetime, inflates a
 * layout holding the nav host container, and lets flag state events set the navigation graph once
 * the view is ready. Modules are loaded in onCreate, before the lazily created view model is first
 * read in onViewReady, and unloaded in onDestroy. Each event gets a PremiumNavGraphController that
 * picks the graph's start screen.
 */
package cz.ixlatia.app.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.common.observeData
import flags.FlagsViewModel
import premium.PremiumModule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class PremiumNavigationWrapperFragment: NavigationFragment() {

    private val viewModel: FlagsViewModel by viewModel()


    override fun trackScreenView() {
        // screen view is not tracked here
    }

    override fun onViewReady() {
        // Observation is tied to the view lifecycle, so no event arrives after the view is gone.
        viewModel.state.observeData(viewLifecycleOwner) { event ->
            event.handleIfNotHandled(PremiumNavGraphController(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PremiumModule.let { pm ->
            unloadKoinModules(pm.all)
            loadKoinModules(pm.all)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.screen_premium_navigation_wrapper, container, false)
        // The nav host container must exist in the layout, because PremiumNavGraphController later
        // looks it up by this id.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentWrapper) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentWrapper)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
        return view as ConstraintLayout
    }

    override fun onDestroy() = super.onDestroy().also {
        unloadKoinModules(PremiumModule.all)
    }

}
