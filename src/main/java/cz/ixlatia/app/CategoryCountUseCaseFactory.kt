/*
 * Creates a CategoryCountUseCase for Koin around the CategoryRepository resolved from the passed
 * scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.CategoryCountUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryCountUseCaseFactory : Function2<Scope, ParametersHolder, CategoryCountUseCase> {
  /**
   * Koin's get throws if no CategoryRepository definition is visible from this scope.
   */
  override fun invoke(`$this$single`: Scope, it: ParametersHolder): CategoryCountUseCase =
      CategoryCountUseCase(`$this$single`.get<CategoryRepository>())
}
