package cz.ixlatia.app.usecases.timeslots

import cz.ixlatia.domain.model.slots.SlotType

/**
 * slotType may be null and is passed on unchanged.
 */
class SetOrderTimeSlotContinuation(
    private val dependencies: SetOrderTimeSlotUseCase,
    private val id: Long,
    private val slotId: Long,
    private val slotType: SlotType?,
) {
    suspend operator fun invoke() = dependencies.repository.setOrderSlot(id, slotId, slotType)
}
