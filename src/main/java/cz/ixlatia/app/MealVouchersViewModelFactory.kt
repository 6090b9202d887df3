/*
 * Assembles a MealVouchersViewModel from six dependencies, all resolved from the scope. It takes
 * no runtime parameters.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import app.domain.ResponseFlowUseCase
import cz.ixlatia.app.vm.MealVouchersViewModel
import cz.ixlatia.framework.usecases.config.ConfigLoader
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherCanceller
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherFetcher
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherUpdater
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MealVouchersViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Named arguments pair each resolved type with its constructor parameter.
        // MealVoucherCanceller goes to mealVouchersUseCases, MealVoucherUpdater to
        // mealVouchersRepository, ConfigLoader to configUseCases, ResponseFlowUseCase to
        // eventTracker and ContextSource to storage. Rebinding a parameter means changing the type
        // requested here.
        return MealVouchersViewModel(
            mealVouchersUseCases = scope.get<MealVoucherCanceller>(),
            mealVouchersRepository = scope.get<MealVoucherUpdater>(),
            mealVoucherFetcher = scope.get<MealVoucherFetcher>(),
            configUseCases = scope.get<ConfigLoader>(),
            eventTracker = scope.get<ResponseFlowUseCase>(),
            storage = scope.get<ContextSource>()
        )
    }

}
