package cz.ixlatia.app.vm.profile.cardList

import cz.ixlatia.app.models.PaymentCard
import cz.ixlatia.domain.common.Resource

class CardListLoadObserver(private val loaderViewModel: CardListLoaderViewModel) :
		(Resource<List<PaymentCard>>) -> Unit {
	/**
	 * Every resource goes to cardsSubject unmapped, including Processing and Error.
	 */
	override fun invoke(data: Resource<List<PaymentCard>>) {
		loaderViewModel.cardsSubject.onNext(data)
	}
}
