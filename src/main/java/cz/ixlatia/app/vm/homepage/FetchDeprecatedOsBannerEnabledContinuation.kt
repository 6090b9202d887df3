package cz.ixlatia.app.vm.homepage

import cz.ixlatia.framework.usecases.config.DeprecatedOSBannerEnabledAction
import kotlinx.coroutines.withContext

public class FetchDeprecatedOsBannerEnabledContinuation(
    private val `this$0`: HomepageViewModel,
) {
    public suspend operator fun invoke() {
        // A failure here, including one in the io switch, leaves the banner disabled.
        val result: Boolean = runCatching {
            withContext(`this$0`.configUseCase.dispatchers.context) {
                DeprecatedOSBannerEnabledAction(`this$0`.configUseCase)()
            }
        }.getOrElse { false }
        // Retries until the copy applies to the same state it was read from.
        do {
            val currentState: HomepageUiState = `this$0`.state.value
        } while (!`this$0`.state.compareAndSet(expect = currentState, update = currentState.copy(isDeprecatedBannerEnabled = result)))
    }
}
