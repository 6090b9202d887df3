/*
 * Rebuilds the search pager and tab strip from a finished search state, ignoring null or loading
 * states.
 */
package cz.ixlatia.app.ui.search.fragment

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import cz.ixlatia.app.ui.search.adapter.SearchTabsAdapter
import app.ui.listeners.SearchTabConfigurator
import search.SearchUiState

class TabsBinder(private val fragment: SearchFragment) : (SearchUiState?) -> Unit {

    override fun invoke(tabsState: SearchUiState?) {
        if (tabsState == null || tabsState.isLoading) return
        val tabList = tabsState.data
        val pagerAdapter = SearchTabsAdapter(fragment, tabList.toMutableList())

        with(fragment.binding!!) {
            searchPager.adapter = pagerAdapter
            // Set to the number of tabs, so with 3 tabs all 3 pages stay alive.
            searchPager.offscreenPageLimit = tabList.size

            val tabConfigurationStrategy = SearchTabConfigurator(tabList, fragment)
            // The previous mediator is detached before it is replaced, so two mediators never
            // drive one tab layout.
            fragment.tabMediator?.detach()
            fragment.tabMediator = TabLayoutMediator(searchTabs, searchPager, false, tabConfigurationStrategy)

            searchTabs.visibility = if (tabsState.showTabs) View.VISIBLE else View.GONE
            // Swiping is turned off, so pages change only through the tabs.
            searchPager.isUserInputEnabled = false
            fragment.tabMediator?.attach()
        }
    }
}
