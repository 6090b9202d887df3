/*
 * Forwards every SearchView text change into the fragment's query stream; both callbacks return
 * false, leaving default handling in place.
 */
package cz.ixlatia.chef.ui.search

import androidx.appcompat.widget.SearchView

class SearchQueryListener(
    private val fragment: ChefSearchFragment
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean =
        false.also {
            fragment.searchTextViewObservable.onNext(newText)
        }

}
