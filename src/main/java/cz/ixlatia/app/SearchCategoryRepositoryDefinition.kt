/*
 * Koin definition that assembles SearchCategoryRepositoryImpl from a cache source and a remote
 * source, both resolved from the invoking scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.source.SearchCategoryCacheSource
import cz.ixlatia.domain.source.SearchCategoryRemoteSource
import cz.ixlatia.framework.repositories.SearchCategoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SearchCategoryRepositoryDefinition : Function2<Scope, ParametersHolder, SearchCategoryRepositoryImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): SearchCategoryRepositoryImpl {
    val it = p1.`get`<SearchCategoryCacheSource>()
    // Caller parameters are ignored, and a missing source definition makes get throw.
    return SearchCategoryRepositoryImpl(it,
        p1.`get`<SearchCategoryRemoteSource>())
  }
}
