/*
 * Sends a tracking request to the given URL and discards any exception it throws.
 */
package cz.ixlatia.app.vm.categories

internal class TrackPixelCoroutine(
    private val viewModel: BaseCategoryViewModel,
    private val url: String
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.monetizationTracker.tracker.trackViaUrl(url)
        }
    }
}
