package cz.ixlatia.app.usecases.timeslots

/**
 * Stores only the id; loading waits until this is invoked.
 */
class GetAlternativeAddressTimeSlotsContinuation(
    private val dependencies: GetAlternativeAddressTimeSlotsUseCase,
    private val id: Long,
) {
    suspend operator fun invoke() = dependencies.repository.loadAlternativeAddressTimeSlots(id)
}
