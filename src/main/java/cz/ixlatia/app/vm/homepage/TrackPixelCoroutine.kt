/*
 * Sends a tracking request for a URL through the delivery repository's tracker, packed as a
 * suspend function object that a caller runs with a CoroutineScope.
 */
package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.CoroutineScope

private suspend fun HomepageViewModel.trackPixel(url: String) {
    // Failures are ignored.
    runCatching {
        deliveryRepository.tracker.trackViaUrl(url)
    }
}

class TrackPixelCoroutine(private val viewModel: HomepageViewModel, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.trackPixel(url)
}
