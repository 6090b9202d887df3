package cz.ixlatia.app.ui.delistedfavs

import cz.ixlatia.domain.common.Response

/**
 * Suspend lambda run after a single favorite is toggled.
 */
class ToggleFavoriteContinuation(private val viewModel: DelistedProductsViewModel) : suspend (Response<*>) -> Unit {

    /**
     * The response is ignored, so the list reloads whatever the toggle returned.
     */
    override suspend fun invoke(response: Response<*>) {
        // Reload the delisted products
        viewModel.fetchDelistedProducts(false, false)
    }
}
