/*
 * Decides whether the deprecated-OS banner is shown and writes that flag into the shared homepage
 * state. The check runs on the config use case's dispatcher and combines the config repository
 * with the OS version from the system repository; any failure counts as disabled.
 */
package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.CoroutineScope

import cz.ixlatia.framework.usecases.config.isDeprecatedOSBannerEnabledAction
import kotlinx.coroutines.withContext

public class FetchDeprecatedOsBannerEnabledContinuation(
    private val `this$0`: HomepageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    public suspend operator fun invoke() {
        val result: Boolean = runCatching {
            withContext(`this$0`.configUseCase.dispatchers.context) {
                isDeprecatedOSBannerEnabledAction(`this$0`.configUseCase.configRepository) {
                    `this$0`.configUseCase.systemRepository.getOSVersion().toLong()
                }
            }
        }.getOrElse { false }
        // Retry until the write lands on an unchanged snapshot of the state.
        do {
            val currentState: HomepageUiState = `this$0`.state.value
        } while (!`this$0`.state.compareAndSet(expect = currentState, update = currentState.copy(isDeprecatedBannerEnabled = result)))
    }
}
