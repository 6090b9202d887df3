package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherConfigUseCase
import org.koin.core.scope.Scope

class MealVouchersUseCaseDefinition2 : Function2<Scope, gx.a_2, MealVoucherConfigUseCase> {
    /**
     * Resolves MealVoucherConfigUseCase's single dependency from the scope; parameters are never
     * read.
     */
    override fun invoke(scope: Scope, parameters: gx.a_2): MealVoucherConfigUseCase = MealVoucherConfigUseCase(scope.get())
}
