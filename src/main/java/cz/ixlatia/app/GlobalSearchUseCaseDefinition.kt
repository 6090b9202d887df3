package cz.ixlatia.app

import app.cart.CartRepository
import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.search.SearchRepository
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.search.SearchUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GlobalSearchUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Four lookups run in argument order, the cart use case before CartRepository; a missing unqualified
     * binding makes Koin throw and stops construction.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = SearchUseCaseImpl(
        searchRepository = scope.get<SearchRepository>(null, null),
        cartUseCase = scope.get<CartManagementCoroutinesUseCase>(null, null),
        warehouseProvider = scope.get<CartRepository>(null, null),
        dispatcherProvider = scope.get<ContextSource>(null, null)
    )
}
