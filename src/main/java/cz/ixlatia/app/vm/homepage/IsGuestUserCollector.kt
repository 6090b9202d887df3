/*
 * Copies each guest status value from the flow into the shared view model state, replacing the
 * previous flag atomically.
 */
package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.flow.update

internal class IsGuestUserCollector(
    private val viewModel: HomepageViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isGuestUser: Boolean) = collect(isGuestUser)

    /**
     * Collects the guest user status.
     */
    fun collect(isGuestUser: Boolean) {
        viewModel.state.update { homepageState ->
            homepageState.copy(isGuestUser = isGuestUser)
        }
    }
}
