package cz.ixlatia.app.vm.homepage

private suspend fun HomepageViewModel.trackPixel(url: String) {
    // Failures are ignored.
    runCatching {
        // The response is discarded, so a failed pixel request leaves no trace in state.
        deliveryRepository.tracker.trackViaUrl(url)
    }
}
