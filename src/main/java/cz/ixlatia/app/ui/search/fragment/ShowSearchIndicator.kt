package cz.ixlatia.app.ui.search.fragment

/**
 * Sets the search indicator flag of the fragment's view model.
 */
class ShowSearchIndicator(private val fragment: SearchProductTabFragment) : () -> Unit {
    override fun invoke() {
        // This only ever sets the flag to true and never clears it.
        fragment.viewModel.initialSubject.onNext(true)
    }
}
