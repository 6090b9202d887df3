/*
 * Sets the view model's loading flag before a removal starts and leaves all other state unchanged.
 */
package cz.ixlatia.app.vm.timeslots

import kotlinx.coroutines.flow.update

class RemoveProductStarted(private val vm: TimeslotsViewModel) {

    suspend operator fun invoke() {
        vm.state.update { it.copy(isLoading = true) }
    }
}
