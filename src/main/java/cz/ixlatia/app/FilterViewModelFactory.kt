/*
 * Creates a FilterViewModel whose only dependency, its repository, is the scope's
 * FilterRepository; no runtime parameters are read.
 */
package cz.ixlatia.app

import app.filter.FilterRepository
import cz.ixlatia.app.vm.filter.FilterViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilterViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return FilterViewModel(
            repository = scope.get<FilterRepository>()
        )
    }

}
