package cz.ixlatia.app.vm.address

import cz.ixlatia.domain.model.User

internal object ActiveTimeSlotReservationMapper : (User) -> Boolean {
    override fun invoke(user: User): Boolean {
        // Both no reservation and a null active flag give false.
        return user.userTimeSlotReservation?.active ?: false
    }
}
