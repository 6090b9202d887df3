/*
 * Base fragment that times each screen from attach to first draw with a Firebase Performance
 * trace, tracks a screen view and applies a soft input mode on every resume, and can register an
 * options menu. onAttach starts the trace and stores it in screenTrace, and onViewCreated
 * registers a first-draw callback that stops it. When hasMenu is true, the menu callbacks reach
 * the fragment through a FragmentMenuProvider tied to the view lifecycle.
 */
package cz.ixlatia.framework.base

import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock
import app.ui.FirstDrawWaiter

open class BaseFragment : Fragment {
    /**
     * Read only in onViewCreated, so it must be set before the view is created for the menu
     * provider to be added.
     */
    @JvmField
    var hasMenu: Boolean = false

    /**
     * Assigned in onAttach; reading it before attach throws because it is lateinit.
     */
    lateinit var screenTrace: Trace

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

    /**
     * Throws if the host is not an AppCompatActivity or if the fragment has no activity.
     */
    fun requireAppCompatActivity(): AppCompatActivity {
        return activity as AppCompatActivity
    }

    open val softInputMode: Int get() {
        // 19 = adjust resize + state always hidden
        return 19
    }

    fun hideKeyboard() {
        val systemService = requireAppCompatActivity().getSystemService("input_method")
        // Nothing is hidden when the service is not an InputMethodManager.
        val inputMethodManager = if (systemService is InputMethodManager) systemService else null
        var currentFocus = requireAppCompatActivity().currentFocus
        // Falls back to a new View when nothing has focus, so the call below still has a view to
        // take a window token from.
        if (currentFocus == null) {
            currentFocus = View(requireAppCompatActivity())
        }
        inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }

    open fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
    }

    open fun onVisibilityChanged(visible: Boolean) {
    }

    /**
     * Receives each item selection from FragmentMenuProvider, which reports the event as handled
     * whatever this does.
     */
    open fun onMenuItemSelected(item: MenuItem) {
    }

    open fun onPrepareMenu(menu: Menu) {
    }

    /**
     * Called from onResume, so the screen is tracked each time the fragment resumes, not only the
     * first time.
     */
    open fun trackScreenView() {
        AnalyticsTracker.trackScreen(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val name = javaClass.name
        // Measures the time from attaching until the first draw of the view.
        val trace = Trace(name, TransportManager.getInstance(), Clock(), AppStateMonitor.getInstance(), GaugeManager.getInstance())
        trace.start()
        screenTrace = trace
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
        // Reads softInputMode, so subclasses override that property to change the mode.
        requireActivity().window.setSoftInputMode(softInputMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added with the view lifecycle owner and the RESUMED state, so the menu is active only
        // while the view is resumed and is removed when the view is destroyed.
        if (hasMenu) {
            (requireActivity() as MenuHost).addMenuProvider(FragmentMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        // The trace started in onAttach stops when the first draw finishes; nothing happens when
        // drawing starts.
        FirstDrawWaiter(view, object : FirstDrawWaiter.DrawCallbacks {
            override fun onDrawFinished() {
                screenTrace.stop()
            }

            override fun onDrawStarted() {
            }
        })
    }
}
