/*
 * Creates a MealVoucherConfigUseCase for Koin, pulling its only constructor argument from the
 * scope and leaving the parameter holder unused.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherConfigUseCase
import org.koin.core.scope.Scope

class MealVoucherConfigUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, MealVoucherConfigUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): MealVoucherConfigUseCase = MealVoucherConfigUseCase(scope.get())
}
