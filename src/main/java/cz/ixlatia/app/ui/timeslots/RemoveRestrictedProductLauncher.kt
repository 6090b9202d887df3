/*
 * Starts a coroutine in the view model's scope that runs KeepProductCoroutine for the given
 * product. The call returns without waiting for it and keeps no job.
 */
package cz.ixlatia.app.ui.timeslots

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.timeslots.KeepProductCoroutine
import kotlinx.coroutines.launch

internal class RemoveRestrictedProductLauncher(private val fragment: TimeslotsFragment) : (RestrictedProduct) -> Unit {
    override fun invoke(restrictedProduct: RestrictedProduct) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { KeepProductCoroutine(viewModel, restrictedProduct)() }
    }
}
