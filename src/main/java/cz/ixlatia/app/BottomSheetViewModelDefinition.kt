/*
 * Koin factory that builds a BottomSheetViewModel around the preferences repository resolved from
 * the scope.
 */
package cz.ixlatia.app

import bottomsheet.BottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BottomSheetViewModelDefinition : Function2<Scope, ParametersHolder, BottomSheetViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BottomSheetViewModel {
        // The parameters holder is not read.
        return BottomSheetViewModel(
            preferencesRepository = p1.get()
        )
    }
}
