package cz.ixlatia.app.usecases.timeslots

/**
 * Stores only the id; loading waits until this is invoked.
 */
class GetAlternativeAddressTimeSlotsContinuation(
    private val dependencies: TimeslotsReserveDependencies,
    private val id: Long,
) {
    suspend operator fun invoke() = dependencies.repository.loadAlternativeAddressTimeSlotsCoroutines(id)
}

/** The holder called as the use case: the other slots of the order [id]. */
suspend operator fun TimeslotsReserveDependencies.invoke(id: Long) = GetAlternativeAddressTimeSlotsContinuation(this, id)()
