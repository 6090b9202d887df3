/*
 * Builds a FilterCategoryRemoteSourceImpl whose one dependency Koin resolves by the type inferred
 * from the constructor, so that type must be bound in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.FilterCategoryRemoteSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilterCategoryRemoteSourceDefinition : Function2<Scope, ParametersHolder, FilterCategoryRemoteSourceImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterCategoryRemoteSourceImpl {
        return FilterCategoryRemoteSourceImpl(scope.get())
    }

}
