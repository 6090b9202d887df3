package cz.ixlatia.app

import cz.ixlatia.api.ConfigApi
import cz.ixlatia.api.StoreApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

public object ConfigApiDefinition : Function2<Scope, ParametersHolder, StoreApi> {
  /**
   * Retrofit generates the ConfigApi implementation, which is then wrapped. This definition
   * exposes StoreApi, not ConfigApi.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): StoreApi =
      StoreApi(p1.`get`<Retrofit>().create<ConfigApi>(ConfigApi::class.java))
}
