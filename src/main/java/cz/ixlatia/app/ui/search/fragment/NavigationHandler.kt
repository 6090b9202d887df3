/*
 * Observes the fragment's search state first, then navigates to the filter dialog for the view
 * model's search type.
 */
package cz.ixlatia.app.ui.search.fragment

import androidx.navigation.NavController

class NavigationHandler(private val fragment: SearchProductTabFragment) : (NavController) -> Unit {

    override fun invoke(nav: NavController) {
        SearchProductTabFragment.observeSearchState(fragment)
        nav.navigate(ToFilterDialogAction(fragment.viewModel.searchType))
    }
}
