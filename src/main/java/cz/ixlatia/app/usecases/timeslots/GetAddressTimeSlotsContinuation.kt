package cz.ixlatia.app.usecases.timeslots

import cz.ixlatia.app.models.Accuracy

/**
 * addressId may be null and reaches the repository unchanged, with accuracy.
 */
class GetAddressTimeSlotsContinuation(
    private val dependencies: GetAddressTimeSlotsUseCase,
    private val addressId: Long?,
    private val accuracy: Accuracy,
) {
    suspend operator fun invoke() = dependencies.repository.loadAddressTimeSlots(addressId, accuracy)
}
