/*
 * Creates a CategoryDetailUseCase for Koin, handing it the CategoryRepository resolved from the
 * passed scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.CategoryDetailUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryDetailUseCaseFactory : Function2<Scope, ParametersHolder, CategoryDetailUseCase> {
  /**
   * The lookup fails with a Koin exception when no repository definition is reachable.
   */
  override fun invoke(`$this$single`: Scope, it: ParametersHolder): CategoryDetailUseCase =
      CategoryDetailUseCase(`$this$single`.get<CategoryRepository>())
}
