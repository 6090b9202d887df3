/*
 * Gives the Adyen payment service the premium repository, which Koin injects lazily on the first
 * getRepository call.
 */
package cz.ixlatia.premium.service

import cz.ixlatia.domain.repository.AdyenRepository
import cz.ixlatia.payment.adyen.AdyenService
import cz.ixlatia.premium.repo.impls.PremiumAdyenRepository
import org.koin.android.ext.android.inject

class PremiumAdyenService : AdyenService() {

    private val lazyRepository: PremiumAdyenRepository by inject()

    override fun getRepository(): AdyenRepository = lazyRepository
}
