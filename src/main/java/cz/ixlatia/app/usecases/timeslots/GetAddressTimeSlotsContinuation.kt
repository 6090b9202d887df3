/*
 * Loads an address's time slots at a given accuracy; the extension operator builds and runs the
 * continuation in one call.
 */
package cz.ixlatia.app.usecases.timeslots

import cz.ixlatia.app.models.Accuracy

class GetAddressTimeSlotsContinuation(
    private val dependencies: TimeslotsSelectDependencies,
    private val addressId: Long?,
    private val accuracy: Accuracy,
) {
    /**
     * A null addressId is forwarded to the repository unchanged.
     */
    suspend operator fun invoke() = dependencies.repository.loadAddressTimeSlotsCoroutines(addressId, accuracy)
}

/** The holder called as the use case: the address's slots. */
suspend operator fun TimeslotsSelectDependencies.invoke(addressId: Long?, accuracy: Accuracy) =
    GetAddressTimeSlotsContinuation(this, addressId, accuracy)()
