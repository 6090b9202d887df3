/*
 * Builds a DelistedProductsViewModel for the delisted favourites screen from two dependencies that
 * the scope resolves.
 */
package cz.ixlatia.app

import cz.ixlatia.app.ui.delistedfavs.DelistedFavsDependencies
import cz.ixlatia.app.ui.delistedfavs.DelistedProductsViewModel
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DelistedFavoritesViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dependencies = scope.get<DelistedFavsDependencies>()
        val productDetailUseCase = scope.get<ProductDetailUseCase>()
        // The DelistedFavsDependencies object goes to the repository parameter and the
        // ProductDetailUseCase to useCase. Named arguments keep this pairing independent of
        // parameter order.
        return DelistedProductsViewModel(
            repository = dependencies,
            useCase = productDetailUseCase
        )
    }

}
