package cz.ixlatia.app.ui.search.fragment

import androidx.navigation.NavController

class NavigationHandler(private val fragment: SearchFragment2) : (NavController) -> Unit {

    override fun invoke(nav: NavController) {
        // Called before navigate, so search state is observed while the filter dialog shows.
        SearchFragment2.observeSearchState(fragment)
        nav.navigate(ToFilterDialogAction(fragment.viewModel.searchType))
    }
}
