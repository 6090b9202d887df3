package cz.ixlatia.framework

import cz.ixlatia.framework.sources.ApiConfigRemoteSourceImpl
import org.koin.core.scope.Scope

object ApiVersionSourceDefinition : Function2<Scope, gx.a_2, ApiConfigRemoteSourceImpl> {
    /**
     * A single shared object serves every call; only the returned source is new.
     */
    override fun invoke(scope: Scope, parameters: gx.a_2): ApiConfigRemoteSourceImpl = ApiConfigRemoteSourceImpl(scope.get())
}
