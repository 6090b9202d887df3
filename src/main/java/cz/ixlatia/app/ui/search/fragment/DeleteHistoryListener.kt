/*
 * Deletes the search history when a dialog button is clicked. The deletion runs on the storage
 * executor, logs failures and passes success to LandingItemsFilter.
 */
package cz.ixlatia.app.ui.search.fragment

import android.content.DialogInterface
import cz.ixlatia.app.vm.search.LandingErrorLogger
import cz.ixlatia.app.vm.search.LandingItemsFilter
import executors.AppExecutors
import io.reactivex.schedulers.Schedulers

class DeleteHistoryListener(private val fragment: SearchLandingTabFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val viewModel = fragment.searchViewModel
        val disposable = viewModel.searchUseCase.deleteHistory()
            .subscribeOn(Schedulers.from(AppExecutors.storage))
            .doOnError(LandingErrorLogger)
            .doOnSuccess(LandingItemsFilter(viewModel))
            .subscribe({ }, { })
        // Added to the view model's disposables rather than held here, so whoever disposes them
        // also ends this deletion.
        viewModel.disposables.add(disposable)
    }
}
