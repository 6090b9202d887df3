/*
 * Constructs FilterSearchRepositoryImpl with three dependencies, each pulled from the scope by the
 * parameter type Kotlin infers at that position, so every one of those types needs a binding.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.FilterSearchRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilterRepositoryDefinition : Function2<Scope, ParametersHolder, FilterSearchRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterSearchRepositoryImpl {

        return FilterSearchRepositoryImpl(
                scope.get(),
                scope.get(),
                scope.get()
        )
    }

}
