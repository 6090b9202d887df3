/*
 * Builds a MealVoucherCanceller from the scope's unqualified MealVoucherRepository and
 * ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.framework.repositories.MealVoucherRepository
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherCanceller
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MealVoucherCancellerDefinition : (Scope, ParametersHolder) -> Any {

    /**
     * MealVoucherRepository is resolved before ContextSource; a missing binding makes Koin throw,
     * and holder parameters are never read.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = MealVoucherCanceller(
        scope.get<MealVoucherRepository>(null, null),
        scope.get<ContextSource>(null, null)
    )
}
