package cz.ixlatia.app.vm.homepage

import androidx.compose.animation.core.n_2
import cz.ixlatia.app.vm.home.vo.UserPrefSubmitDataVo

private suspend fun HomepageViewModel.submitUserPreferences(data: UserPrefSubmitDataVo) {
    // Failures are ignored.
    runCatching {
        // The conversion runs inside runCatching too, so its failures are also swallowed and the
        // caller never learns either result.
        val submitData = n_2.p0(data)
        homepageStructureUseCase.submitUserPreferences(submitData)
    }
}
