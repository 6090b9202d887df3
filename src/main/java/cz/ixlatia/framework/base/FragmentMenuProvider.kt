/*
 * Forwards menu creation, preparation and item selection from the MenuHost to a BaseFragment.
 */
package cz.ixlatia.framework.base

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

class FragmentMenuProvider(@JvmField val host: BaseFragment) : MenuProvider {

    /**
     * Returns true for every item, so each selection counts as handled whether or not the fragment
     * acted on it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        host.onMenuItemSelected(menuItem)
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        host.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) {
        host.onPrepareMenu(menu)
    }
}
