package cz.ixlatia.app.vm.address

import app.checkout.model.User2
import cz.ixlatia.domain.common.Optional

internal object ActiveReservationOptionalMapper : (Optional<*>) -> Any? {
    override fun invoke(obs: Optional<*>): Any? {
        // Applies ActiveTimeSlotReservationMapper to the optional's value through Optional.map.
        @Suppress("UNCHECKED_CAST")
        return (obs as Optional<User2>).map(ActiveTimeSlotReservationMapper)
    }
}
