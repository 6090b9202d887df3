/*
 * Packs a preferences submission into a suspend function object that a caller runs with a
 * CoroutineScope. It converts the data and passes it to the view model's homepage structure use
 * case.
 */
package cz.ixlatia.app.vm.homepage

import androidx.compose.animation.core.n_2
import cz.ixlatia.app.vm.home.vo.UserPrefSubmitDataVo
import kotlinx.coroutines.CoroutineScope

private suspend fun HomepageViewModel.submitUserPreferences(data: UserPrefSubmitDataVo) {
    // Failures are ignored.
    runCatching {
        // The conversion is inside runCatching, so a throw here is swallowed too.
        val submitData = n_2.p0(data)
        homepageStructureUseCase.invoke(submitData)
    }
}

class SubmitUserPreferencesCoroutine(private val viewModel: HomepageViewModel, private val data: UserPrefSubmitDataVo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitUserPreferences(data)
}
