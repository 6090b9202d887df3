/*
 * Wraps one scope-resolved dependency in a new ProductRemoteSourceImpl; the looked-up type is
 * inferred from that constructor's parameter.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.ProductRemoteSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductRemoteSourceDefinition : Function2<Scope, ParametersHolder, ProductRemoteSourceImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductRemoteSourceImpl {
        return ProductRemoteSourceImpl(scope.get())
    }

}
