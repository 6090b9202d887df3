/*
 * DialogFragment base that tracks a screen view and sets the soft input mode on every resume. When
 * hasMenu is true at view creation, it registers a HostMenuProvider bound to the view lifecycle,
 * so subclasses can build an options menu through onCreateMenu.
 */
package cz.ixlatia.framework.base

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle

abstract class BaseMenuFragment : DialogFragment() {
    /**
     * Checked only in onViewCreated, so it must be set before then.
     */
    @JvmField
    var hasMenu: Boolean = false

    /**
     * Called by HostMenuProvider, which does not forward item selection to the fragment.
     */
    open fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this)
        // 19 = adjust resize + state always hidden
        activity?.window?.setSoftInputMode(19)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is active only while the view is resumed and is removed with the view
        // lifecycle.
        if (hasMenu) {
            (requireActivity() as MenuHost).addMenuProvider(HostMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }
}
