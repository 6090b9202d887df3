package cz.ixlatia.app.vm.profile.cardList

import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.domain.common.Resource

class CardListLoadObserver(private val loaderViewModel: CardListLoaderViewModel) :
		(Resource<List<PaymentCardVo>>) -> Unit {
	/**
	 * Every mapped resource goes to cardsSubject, including Processing and Error.
	 */
	override fun invoke(data: Resource<List<PaymentCardVo>>) {
		loaderViewModel.cardsSubject.onNext(data)
	}
}
