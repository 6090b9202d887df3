package cz.ixlatia.app.usecases.order

/**
 * A null note is passed to the repository unchanged on invoke.
 */
class UpdateOrderDeliveryNoteContinuation(
    private val dependencies: UpdateOrderDeliveryNoteUseCaseImpl,
    private val id: Long,
    private val note: String?,
) {
    suspend operator fun invoke() =
        dependencies.repository.updateDeliveryNote(id, note)
}
