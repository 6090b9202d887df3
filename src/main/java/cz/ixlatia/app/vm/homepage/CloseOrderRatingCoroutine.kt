package cz.ixlatia.app.vm.homepage

import androidx.compose.foundation.layout.t1_2
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.update

internal suspend fun HomepageViewModel.applyCloseOrderRating(result: Resource<*>) {
    // Replaces any earlier close result and keeps the other state fields.
    state.update { it.copy(resOrderRatingClose = t1_2.s(result)) }
}
