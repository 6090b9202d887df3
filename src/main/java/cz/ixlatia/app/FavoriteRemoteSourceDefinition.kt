/*
 * Koin definition that wraps the FavoriteApiService resolved from the invoking scope in a new
 * FavoriteRemoteSourceImpl on each invoke; caller parameters are never read.
 */
package cz.ixlatia.app

import cz.ixlatia.api.favorite.FavoriteApiService
import cz.ixlatia.framework.sources.FavoriteRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class FavoriteRemoteSourceDefinition : Function2<Scope, ParametersHolder, FavoriteRemoteSourceImpl> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): FavoriteRemoteSourceImpl =
      FavoriteRemoteSourceImpl(p1.`get`<FavoriteApiService>())
}
