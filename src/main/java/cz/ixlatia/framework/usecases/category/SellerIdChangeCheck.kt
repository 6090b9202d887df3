package cz.ixlatia.framework.usecases.category

/**
 * Stores the current seller id and reports whether it differs from the previous one
 * or no parent seller is set.
 */
class SellerIdChangeCheck(
    private val useCase: CatComponentsUseCase,
    private val parentSellerId: Long?
) : (Long, Long) -> Boolean {
    override fun invoke(prevSellerId: Long, currentSellerId: Long): Boolean {
        // Stored on every call, even when the result is false.
        useCase.lastSellerId.onNext(currentSellerId)
        // With no parent seller this is always true.
        return prevSellerId != currentSellerId || parentSellerId == null
    }
}
