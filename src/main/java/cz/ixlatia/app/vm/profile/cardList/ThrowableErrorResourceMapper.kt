/*
 * Used by PaymentCardListViewModel's onErrorReturn, it turns a stream failure into a final Error
 * resource tagged THROWABLE carrying the throwable's localized message.
 */
package cz.ixlatia.app.vm.profile.cardList

import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableErrorResourceMapper : (Throwable) -> Resource<List<PaymentCardVo>> {
    override fun invoke(throwable: Throwable): Resource<List<PaymentCardVo>> =
            Resource.Error(source = ErrorSource.THROWABLE, message = throwable.localizedMessage)

}
