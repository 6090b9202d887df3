package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.HomepageComponent
import kotlinx.coroutines.flow.update

internal class HomePageItemsCollector(
    private val viewModel: HomepageViewModel
) {
    /**
     * Collects homepage content items.
     */
    fun collect(response: Response<List<HomepageComponent>>) {
        // The whole Response is stored as is, so an Error replaces any previously loaded items
        // rather than keeping them.
        viewModel.state.update { homepageState ->
            homepageState.copy(resItem = response)
        }
    }
}
