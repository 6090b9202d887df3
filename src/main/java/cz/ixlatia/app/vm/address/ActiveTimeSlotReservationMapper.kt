/*
 * Tells whether a user's time slot reservation is active, counting a missing reservation or null
 * flag as false.
 */
package cz.ixlatia.app.vm.address

import app.checkout.model.UserEntity

internal object ActiveTimeSlotReservationMapper : (UserEntity) -> Boolean {
    override fun invoke(user: UserEntity): Boolean {
        return user.userTimeSlotReservation?.active ?: false
    }
}
