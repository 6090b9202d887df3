package cz.ixlatia.app

import gx.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import voucher.VoucherViewModel

object ParamPairViewModelDefinition : Lambda<Any>(2), Function2<Scope, a_2, Any> {
    override fun invoke(scope: Scope, params: a_2): Any {
        // Definition parameters: (String, Double)
        val voucherId = params.a<String>(0, String::class)
        val price = params.a<Double>(1, Double::class)
        return VoucherViewModel(voucherId, price)
    }
}
