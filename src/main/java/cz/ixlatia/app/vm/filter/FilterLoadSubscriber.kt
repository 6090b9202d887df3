/*
 * On each event, whatever its value, starts loading filter options for the view model's current
 * category key and isLoaded flag, feeding every emission to FilterStateUpdater.
 */
package cz.ixlatia.app.vm.filter

import io.reactivex.rxkotlin.plusAssign
internal class FilterLoadSubscriber(
    private val viewModel: FilterViewModel
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        // The subscription joins viewModel.disposables so it ends with them; each call adds
        // another.
        viewModel.disposables += with(viewModel.filterKey) {
            viewModel.repository.getFilterOptions(categoryType, categoryId, viewModel.isLoaded)
                .doOnNext(FilterStateUpdater(viewModel))
                .subscribe()
        }
    }
}
