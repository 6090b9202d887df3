/*
 * Fetches a product's recipes from the chef service's "v1" endpoint on the AppExecutors background
 * executor. Each response passes through ApiResponseConverter, then RecipesResultMapper turns it
 * into a domain Result. Any error in the stream becomes a Failure through ThrowableMapper instead
 * of terminating subscribers.
 */
package recipes

import cz.ixlatia.api.chef.ApiResponseConverter
import cz.ixlatia.api.chef.ChefRecipesRepository
import cz.ixlatia.domain.source.ProductRecipesRemoteSource
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Scheduler

class ProductRecipesRepository(val api: ChefRecipesRepository) : ProductRecipesRemoteSource {

    override fun getProductRecipes(productId: Long) = run {
        val executor = AppExecutors.background
        val response = api.service.getProductRecipes("v1", productId).map(ApiResponseConverter(api))
            .subscribeOn(io.reactivex.schedulers.Schedulers.from(executor))
            .toObservable()
        // If the converter emits a value of another type, this cast throws inside map, and
        // onErrorReturn below turns that into a Failure.
        @Suppress("UNCHECKED_CAST")
        val results = response.map { RecipesResultMapper(it as network.result.NetworkResult<cz.ixlatia.api.dto.response.product.ProductRecipesDto>) }.subscribeOn(io.reactivex.schedulers.Schedulers.from(executor))
        // onAssembly applies any assembly hook registered with RxJavaPlugins and otherwise returns
        // the stream unchanged.
        io.reactivex.plugins.RxJavaPlugins.onAssembly(results.onErrorReturn(ThrowableMapper))
    }
}
