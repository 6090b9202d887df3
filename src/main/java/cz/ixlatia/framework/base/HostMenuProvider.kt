/*
 * Forwards only menu creation to a BaseMenuFragment; selection and preparation do not reach it.
 */
package cz.ixlatia.framework.base

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

class HostMenuProvider(@JvmField val host: BaseMenuFragment) : MenuProvider {

    /**
     * Every selected item is reported as handled without reaching the fragment.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        host.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) {
    }
}
