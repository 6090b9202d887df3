package cz.ixlatia.app.vm.address

import cz.ixlatia.domain.common.Optional

internal object ActiveReservationOptionalMapper : (Optional<*>) -> Any? {
    override fun invoke(obs: Optional<*>): Any? {
        // Applies ActiveTimeSlotReservationMapper to the optional's value through Optional.map.
        return obs.map(ActiveTimeSlotReservationMapper)
    }
}
