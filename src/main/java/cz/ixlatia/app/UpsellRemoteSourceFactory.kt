package cz.ixlatia.app

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.framework.sources.UpsellRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UpsellRemoteSourceFactory : Function2<Scope, ParametersHolder, UpsellRemoteSourceImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): UpsellRemoteSourceImpl {
        // Despite the file name, this builds the upsell remote source from IxlatiaService.
        return UpsellRemoteSourceImpl(p1.get<IxlatiaService>())
    }

}
