package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.model.homepage.HomepageComponent

public class FetchAdditionalDataContinuation(
    private val `this$0`: HomepageViewModel,
    private val `$homepageComponent`: HomepageComponent,
) {
    public suspend operator fun invoke() {
        // Any failure is swallowed, and the result is discarded without touching state.
        runCatching {
            `this$0`.analyticsTracker.repository.fetchAdditionalData(homepageComponent = `$homepageComponent`)
        }
    }
}
