package cz.ixlatia.app

import cz.ixlatia.api.shoppinglists.ShoppingListApi
import cz.ixlatia.api.shoppinglists.ShoppingListsApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ShoppingListsApiDefinition : Function2<Scope, ParametersHolder, ShoppingListsApiService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingListsApiService {
        // Retrofit generates the ShoppingListApi implementation from the shared Retrofit
        // instance, and ShoppingListsApiService wraps it.
        return ShoppingListsApiService(scope.get<Retrofit>().create(ShoppingListApi::class.java))
    }
}
