package cz.ixlatia.app.vm.homepage

import androidx.compose.foundation.layout.t1_2
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.update

internal suspend fun HomepageViewModel.applyDeleteTimeSlotReservation(result: Resource<*>) {
    // Replaces the previous deletion result and keeps the other state fields.
    state.update { it.copy(resTimeSlotDeleted = t1_2.s(result)) }
}
