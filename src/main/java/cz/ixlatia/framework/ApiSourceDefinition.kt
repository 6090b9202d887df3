package cz.ixlatia.framework

import cz.ixlatia.framework.sources.RemoteLegalDocumentsSource
import org.koin.core.scope.Scope

class ApiSourceDefinition : Function2<Scope, gx.a_2, RemoteLegalDocumentsSource> {
    override fun invoke(scope: Scope, parameters: gx.a_2): RemoteLegalDocumentsSource =
        RemoteLegalDocumentsSource(scope.get())
}
