package cz.ixlatia.app.vm.address

import app.checkout.model.User2

internal object ActiveTimeSlotReservationMapper : (User2) -> Boolean {
    override fun invoke(user: User2): Boolean {
        // Both no reservation and a null active flag give false.
        return user.userTimeSlotReservation?.active ?: false
    }
}
