/*
 * Composes a CategoryPageUseCase from two other use cases, the structure one and the base one,
 * both fetched from the Koin scope. Passed positionally in that order.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.category.CategoryBaseUseCase
import cz.ixlatia.framework.usecases.category.CategoryPageUseCase
import cz.ixlatia.framework.usecases.category.CategoryStructureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared as an object, so a single instance serves every registration that refers to it.
 */
object CategoryPageUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = CategoryPageUseCase(
        scope.get<CategoryStructureUseCase>(),
        scope.get<CategoryBaseUseCase>()
    )
}
