/*
 * Exposes the object already registered as MealVoucherRepository under the
 * MealVoucherPaymentRepositoryImpl type instead of building a new one.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.MealVoucherPaymentRepositoryImpl
import cz.ixlatia.framework.repositories.MealVoucherRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MealVoucherPaymentRepositoryBindingDefinition : Function2<Scope, ParametersHolder, MealVoucherPaymentRepositoryImpl> {
    /**
     * The cast throws ClassCastException when the registered MealVoucherRepository is any other
     * implementation.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): MealVoucherPaymentRepositoryImpl {
        // Binds the already registered instance under a second type
        return p1.get<MealVoucherRepository>() as MealVoucherPaymentRepositoryImpl
    }
}
