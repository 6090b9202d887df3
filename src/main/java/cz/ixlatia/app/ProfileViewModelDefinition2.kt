/*
 * Singleton object definition that builds a VoucherViewModel from two String call-site parameters
 * and one scope lookup.
 */
package cz.ixlatia.app

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import voucher.VoucherViewModel

object ProfileViewModelDefinition2 : Function2<Scope, ParametersHolder, VoucherViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VoucherViewModel {

        // Index 0 becomes tag and index 1 becomes aboveTag, so callers must pass them in that
        // order.
        val tag = parametersHolder.elementAt<String>(0, String::class)
        val aboveTag = parametersHolder.elementAt<String>(1, String::class)

        return VoucherViewModel(
                tag,
                aboveTag,
                scope.get()
        )

    }


}
