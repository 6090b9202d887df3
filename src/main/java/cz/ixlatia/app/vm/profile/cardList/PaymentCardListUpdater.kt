/*
 * Posts every mapped card-list resource, whatever its state, to the view model's resultState;
 * postValue lets this run on any thread.
 */
package cz.ixlatia.app.vm.profile.cardList

import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.domain.common.Resource

class PaymentCardListUpdater(private val viewModel: PaymentCardListViewModel) :
        (Resource<List<PaymentCardVo>>) -> Unit {
    override fun invoke(data: Resource<List<PaymentCardVo>>) {
        viewModel.resultState.postValue(data)
    }

}
