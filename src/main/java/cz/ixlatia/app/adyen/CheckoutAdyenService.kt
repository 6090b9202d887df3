/*
 * Hands the base AdyenService the Koin-injected AdyenRepositoryImpl through getRepository,
 * resolved lazily on first access.
 */
package cz.ixlatia.app.adyen

import cz.ixlatia.domain.repository.AdyenRepository
import cz.ixlatia.payment.adyen.AdyenService
import org.koin.android.ext.android.inject

class CheckoutAdyenService : AdyenService() {
    private val repository: AdyenRepositoryImpl by inject()

    override fun getRepository(): AdyenRepository = repository
}
