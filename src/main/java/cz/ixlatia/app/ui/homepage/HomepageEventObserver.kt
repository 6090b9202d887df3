/*
 * Opens a Sunday sale's deep link through the fragment when the action carries one. A null deep
 * link and every other action are ignored.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.app.vm.homepage.HomepageAction

class HomepageEventObserver(private val fragment: HomepageFragment) : (HomepageAction) -> Unit {
    override fun invoke(action: HomepageAction) {
        when (action) {
            is HomepageAction.ShowSundaySale -> action.deeplink?.let { fragment.handleDeepLink(it) }
            else -> {}
        }
    }
}
