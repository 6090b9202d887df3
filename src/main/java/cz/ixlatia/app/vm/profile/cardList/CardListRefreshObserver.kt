package cz.ixlatia.app.vm.profile.cardList

import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.domain.common.Resource

/**
 * The resource is pushed to cardsLiveData first; the repository is cleared only afterwards.
 */
class CardListRefreshObserver(private val viewModel: CardListViewModel) : (Resource<List<PaymentCardVo>>) -> Unit {
    override fun invoke(data: Resource<List<PaymentCardVo>>) {
        viewModel.cardsLiveData.i(data)
        viewModel.repository.clear()
    }

}
