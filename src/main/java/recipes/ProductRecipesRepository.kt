package recipes

import androidx.activity.s_2
import cz.ixlatia.api.chef.ApiResponseConverter
import cz.ixlatia.api.chef.ChefRecipesRepository
import cz.ixlatia.domain.source.ProductRecipesRemoteSource
import executors.AppExecutors
import io.reactivex.internal.operators.observable.u_2
import io.reactivex.internal.operators.observable.w_2
import io.reactivex.internal.operators.single.k_2
import io.reactivex.internal.schedulers.d_2
import rxutil.ObservableWrapper

/**
 * Loads one product's recipes as a stream of Result values.
 */
class ProductRecipesRepository(val api: ChefRecipesRepository) : ProductRecipesRemoteSource {

    override fun getProductRecipes(productId: Long) = run {
        val executor = AppExecutors.background
        // Requests API version "v1" and subscribes on a scheduler built from the shared executor.
        val response = k_2(api.api.getProductRecipes("v1", productId), ApiResponseConverter(api))
            .subscribeOn(d_2(executor))
            .toObservable()
        val results = s_2.e(executor, u_2(response, RecipesResultMapper))
        // ThrowableMapper turns a Throwable into a Failure with reason THROWABLE.
        ObservableWrapper.wrap(w_2(results, ThrowableMapper))
    }
}
