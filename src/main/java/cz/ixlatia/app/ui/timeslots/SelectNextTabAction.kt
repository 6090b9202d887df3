/*
 * Selects the tab after the current one. On the last tab nothing happens, and a null binding
 * throws.
 */
package cz.ixlatia.app.ui.timeslots

internal class SelectNextTabAction(private val fragment: TimeslotsFragment) : () -> Unit {

    override fun invoke() {
        val tabsView = fragment.binding!!.tabLayout
        tabsView.getTabAt(tabsView.selectedTabPosition + 1)?.select()
    }
}
