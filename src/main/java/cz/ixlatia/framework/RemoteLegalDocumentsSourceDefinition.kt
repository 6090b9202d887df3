/*
 * Module-internal Koin definition that constructs RemoteLegalDocumentsSource, taking its single
 * constructor argument from the scope by inferred type.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.sources.RemoteLegalDocumentsSource
import org.koin.core.scope.Scope

internal class RemoteLegalDocumentsSourceDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RemoteLegalDocumentsSource> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RemoteLegalDocumentsSource =
        RemoteLegalDocumentsSource(scope.get())
}
