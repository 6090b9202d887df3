/*
 * Maps a Boolean flag to a stream of an optional category message. When the flag and the
 * constructor switch are both true, it returns the repository's seller entry popup stream with
 * Processing results filtered out and the rest mapped to a message; otherwise it returns a single
 * empty value.
 */
package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.category.CategoryMessage
import io.reactivex.Observable

internal class AnotherSellerPopupMapper(
    private val hasSellerEntryPopup: Boolean,
    private val catComponentsUseCase: CatComponentsUseCase,
    private val type: String,
    private val categoryId: Long,
) : (Boolean) -> Observable<Optional<CategoryMessage>> {
    override fun invoke(anotherSeller: Boolean): Observable<Optional<CategoryMessage>> {
        // Both must be true; for example, anotherSeller true with hasSellerEntryPopup false gives
        // no popup.
        val showPopup = anotherSeller && hasSellerEntryPopup
        // Both streams are built up front; only one of them is returned
        val sellerPopup = catComponentsUseCase.repository.getSellerEntryPopup(type, categoryId)
            .toObservable()
            .filter(NotProcessingPredicate)
            .map(SellerEntryPopupMapper)
        // The typed null gives the Optional its CategoryMessage type, so this branch emits exactly
        // one empty value.
        val noPopup = Observable.just((null as CategoryMessage?).toOptional())
        return if (showPopup) sellerPopup else noPopup
    }
}
