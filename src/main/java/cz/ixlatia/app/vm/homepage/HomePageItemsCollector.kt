/*
 * Stores each homepage items response in the shared view model state as its resItem field,
 * whatever variant of Response it is.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Response
import cz.ixlatia.app.ui.homepage.HomepageState
import kotlinx.coroutines.flow.update

internal class HomePageItemsCollector(
    private val viewModel: HomepageViewModel
) : suspend (Response<List<HomepageState>>) -> Unit {
    override suspend fun invoke(response: Response<List<HomepageState>>) = collect(response)

    /**
     * Collects homepage content items.
     */
    fun collect(response: Response<List<HomepageState>>) {
        // The whole response replaces the previous one, and earlier items are not merged in.
        viewModel.state.update { homepageState ->
            homepageState.copy(resItem = response)
        }
    }
}
