package cz.ixlatia.app.vm.homepage

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.update

internal suspend fun HomepageViewModel.applyCloseOrderRating(result: Resource<Unit>) {
    // Replaces any earlier close result and keeps the other state fields.
    state.update { it.copy(resOrderRatingClose = ConsumableEvent(result)) }
}
