package cz.ixlatia.app.usecases.timeslots

/**
 * Stores only pointId; loading waits until this is invoked, repeated per call.
 */
class GetPickupPointTimeSlotsContinuation(
    private val dependencies: TimeslotsReleaseDependencies,
    private val pointId: Long,
) {
    suspend operator fun invoke() = dependencies.repository.loadPickupPointTimeSlotsCoroutines(pointId)
}

/** The holder called as the use case: the pickup point's slots. */
suspend operator fun TimeslotsReleaseDependencies.invoke(pointId: Long) = GetPickupPointTimeSlotsContinuation(this, pointId)()
