/*
 * Adyen payment service that supplies its repository from Koin; the DefaultRepository is resolved
 * lazily, on the first getRepository call.
 */
package cz.ixlatia.app.service

import cz.ixlatia.domain.repository.AdyenRepository
import cz.ixlatia.framework.repositories.DefaultRepository
import cz.ixlatia.payment.adyen.AdyenService
import org.koin.android.ext.android.inject

class MealVouchersAdyenService: AdyenService() {

    private val repository: DefaultRepository by inject()

    override fun getRepository(): AdyenRepository = repository
}
