/*
 * Runs the additional-data fetch for one homepage component on the view model's repository and
 * discards both its result and any thrown exception.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.model.homepage.HomepageComponent
import kotlinx.coroutines.CoroutineScope

public class FetchAdditionalDataContinuation(
    private val `this$0`: HomepageViewModel,
    private val `$homepageComponent`: HomepageComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    public suspend operator fun invoke() {
        // runCatching stops a failed fetch from propagating, so the caller's coroutine continues
        // and state is left untouched.
        runCatching {
            `this$0`.analyticsTracker.homepageDataRepository.fetchAdditionalData(homepageComponent = `$homepageComponent`)
        }
    }
}
