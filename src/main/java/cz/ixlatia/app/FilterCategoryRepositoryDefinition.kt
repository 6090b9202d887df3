/*
 * Koin definition that assembles FilterCategoryRepositoryImpl from two remote sources and a
 * results cache source, all resolved from the invoking scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.source.FilterCategoryRemoteSource
import cz.ixlatia.domain.source.FilterCategoryResultsCacheSource
import cz.ixlatia.domain.source.FilterResultsRemoteSource
import cz.ixlatia.framework.repositories.FilterCategoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FilterCategoryRepositoryDefinition : Function2<Scope, ParametersHolder, FilterCategoryRepositoryImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): FilterCategoryRepositoryImpl {
    val it = p1.`get`<FilterCategoryRemoteSource>()
    // The order is the category remote source, then the filter results remote source, then the
    // cache, matching the implementation's positional constructor.
    return FilterCategoryRepositoryImpl(it,
        p1.`get`<FilterResultsRemoteSource>(),
        p1.`get`<FilterCategoryResultsCacheSource>())
  }
}
