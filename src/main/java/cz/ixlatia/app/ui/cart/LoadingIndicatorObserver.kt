/*
 * Mirrors the processing state of a Resource onto the swipe-refresh spinner.
 */
package cz.ixlatia.app.ui.cart

import app.ui.binding4.HomeScreenBinding
import cz.ixlatia.domain.common.Resource

/**
 * Shows the swipe-refresh spinner while the resource is processing.
 */
class LoadingIndicatorObserver(
    private val binding: HomeScreenBinding,
) : (Resource<Any>) -> Boolean {

    override fun invoke(resource: Resource<Any>): Boolean {
        val processing = resource is Resource.Processing
        binding.swipeRefresh.isRefreshing = processing
        // The returned flag lets callers react to the same processing state.
        return processing
    }
}
