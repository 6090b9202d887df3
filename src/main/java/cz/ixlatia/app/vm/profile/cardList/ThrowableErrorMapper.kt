/*
 * Turns a thrown error into an Error resource tagged THROWABLE, with only its source and the
 * throwable's localized message set.
 */
package cz.ixlatia.app.vm.profile.cardList

import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object ThrowableErrorMapper : (Throwable) -> Resource<List<PaymentCardVo>> {
    override fun invoke(throwable: Throwable): Resource<List<PaymentCardVo>> =
            Resource.Error(source = ErrorSource.THROWABLE, message = throwable.localizedMessage)
}
