/*
 * Casts a user Optional and maps its content to whether that user holds an active time slot
 * reservation.
 */
package cz.ixlatia.app.vm.address

import app.checkout.model.UserEntity
import cz.ixlatia.domain.common.Optional

internal object ActiveReservationOptionalMapper : (Optional<*>) -> Any? {
    override fun invoke(obs: Optional<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (obs as Optional<UserEntity>).map(ActiveTimeSlotReservationMapper)
    }
}
