/*
 * Koin definition that wraps the scope's CategoryRepository in CategoryListUseCase and is typed to
 * return that class rather than Any.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.CategoryListUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryListUseCaseFactory : Function2<Scope, ParametersHolder, CategoryListUseCase> {
  /**
   * The Scope receiver does the lookup, and the parameters are ignored.
   */
  override fun invoke(`$this$single`: Scope, it: ParametersHolder): CategoryListUseCase =
      CategoryListUseCase(`$this$single`.get<CategoryRepository>())
}
