/*
 * Koin definition that creates a VoucherViewModel purely from two caller-supplied parameters, with
 * no scope lookups.
 */
package cz.ixlatia.app

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import voucher.VoucherViewModel

object VoucherViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Definition parameters: (String, Double)
        val voucherId = params.elementAt<String>(0, String::class)
        // Parameters ("A1", 12.5) give voucherId "A1" and price 12.5; both indices must be
        // supplied in this order.
        val price = params.elementAt<Double>(1, Double::class)
        return VoucherViewModel(voucherId, price)
    }
}
