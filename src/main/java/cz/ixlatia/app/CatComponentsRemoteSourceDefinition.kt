/*
 * Koin definition that wraps the scope's CatalogApi in a new CatComponentsRemoteSourceImpl on each
 * invoke; caller parameters are never read.
 */
package cz.ixlatia.app

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.framework.sources.CatComponentsRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class CatComponentsRemoteSourceDefinition : Function2<Scope, ParametersHolder, CatComponentsRemoteSourceImpl> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): CatComponentsRemoteSourceImpl =
      CatComponentsRemoteSourceImpl(p1.`get`<CatalogApi>())
}
