/*
 * Koin definition that builds an ApiConfigRemoteSourceImpl, taking its one constructor argument
 * from the scope and ignoring the passed parameters.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.sources.ApiConfigRemoteSourceImpl
import org.koin.core.scope.Scope

object ApiConfigRemoteSourceDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ApiConfigRemoteSourceImpl> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ApiConfigRemoteSourceImpl = ApiConfigRemoteSourceImpl(scope.get())
}
