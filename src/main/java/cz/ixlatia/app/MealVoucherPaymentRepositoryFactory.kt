package cz.ixlatia.app

import cz.ixlatia.framework.repositories.MealVoucherPaymentRepositoryImpl
import cz.ixlatia.framework.sources.MealVouchersRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MealVoucherPaymentRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Only MealVouchersRemoteSource is needed, and it comes from the scope; the passed parameters are
        // unused.
        val paymentApi = scope.get<MealVouchersRemoteSource>()
        return MealVoucherPaymentRepositoryImpl(paymentApi)
    }
}
