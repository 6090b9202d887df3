/*
 * Koin definition that builds a FlagsViewModel, passing it a tracker resolved from the scope by
 * the expected type; parameters are ignored.
 */
package cz.ixlatia.app

import flags.FlagsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
class FlagsViewModelFactory : Lambda<FlagsViewModel>(2), Function2<Scope, ParametersHolder, FlagsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagsViewModel =
        FlagsViewModel(tracker = scope.get())
}
