/*
 * Shows each received string as a message dialog, using requireContext, which needs the fragment
 * to be attached.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.framework.showMessageDialog

class HomepageToastObserver(private val fragment: HomepageFragment) : (String) -> Unit {
    override fun invoke(toast: String) {
        toast.showMessageDialog(fragment.requireContext())
    }
}
