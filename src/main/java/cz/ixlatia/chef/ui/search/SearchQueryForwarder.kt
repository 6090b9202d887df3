/*
 * Function object that passes each search string to the fragment view model's query through
 * onNext.
 */
package cz.ixlatia.chef.ui.search

class SearchQueryForwarder(
  private val fragment: ChefSearchFragment
) : (String) -> Unit {
  override fun invoke(currentSearch: String) {
    fragment.viewModel.query.onNext(currentSearch)
  }
}
