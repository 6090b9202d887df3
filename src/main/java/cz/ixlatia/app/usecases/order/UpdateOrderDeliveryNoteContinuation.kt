package cz.ixlatia.app.usecases.order

/**
 * The note is passed to the repository unchanged on invoke.
 */
class UpdateOrderDeliveryNoteContinuation(
    private val dependencies: OrderCommandUseCase,
    private val id: Long,
    private val note: String,
) {
    suspend operator fun invoke() =
        dependencies.repository.updateDeliveryNote(id, note)
}

/** Saves an order's courier note through [UpdateOrderDeliveryNoteContinuation]. */
suspend operator fun OrderCommandUseCase.invoke(id: Long, note: String) =
    UpdateOrderDeliveryNoteContinuation(this, id, note)()
