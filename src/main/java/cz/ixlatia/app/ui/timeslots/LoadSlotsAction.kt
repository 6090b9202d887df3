/*
 * When invoked, has the fragment's view model delete the reservation.
 */
package cz.ixlatia.app.ui.timeslots

class LoadSlotsAction(private val fragment: TimeslotsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteReservation()
    }
}
