/*
 * Koin definition that has Retrofit generate the ProductApi implementation and wraps it, together
 * with the scope's OkHttp Cache, in a ProductService.
 */
package cz.ixlatia.app

import cz.ixlatia.api.ProductApi
import cz.ixlatia.api.ProductService
import org.koin.core.parameter.ParametersHolder
import okhttp3.Cache
import org.koin.core.scope.Scope
import retrofit2.Retrofit

public object ProductApiDefinition : Function2<Scope, ParametersHolder, ProductService> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): ProductService =
      ProductService(p1.`get`<Retrofit>().create<ProductApi>(ProductApi::class.java),p1.`get`<Cache>())
}
