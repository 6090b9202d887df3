/*
 * Supplies the Adyen payment service base with a voucher repository that Koin injects lazily, on
 * the first getRepository call.
 */
package cz.ixlatia.online.vouchers.service

import cz.ixlatia.domain.repository.AdyenRepository
import cz.ixlatia.payment.adyen.AdyenService
import org.koin.android.ext.android.inject
import repository.OnlineVouchersAdyenRepository

class OnlineVouchersAdyenService : AdyenService() {
    private val repository by inject<OnlineVouchersAdyenRepository>()

    override fun getRepository(): AdyenRepository = repository
}
