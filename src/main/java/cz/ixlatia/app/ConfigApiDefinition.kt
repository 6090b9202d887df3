package cz.ixlatia.app

import cz.ixlatia.api.ConfigService
import cz.ixlatia.api.StoreApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

public object ConfigApiDefinition : Function2<Scope, ParametersHolder, StoreApi> {
  /**
   * Retrofit generates the ConfigService implementation, which is then wrapped. This definition
   * exposes StoreApi, not ConfigService.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): StoreApi =
      StoreApi(p1.`get`<Retrofit>().create<ConfigService>(ConfigService::class.java))
}
