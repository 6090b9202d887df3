package recipes

import cz.ixlatia.api.chef.ApiResponseConverter
import cz.ixlatia.api.chef.ChefRecipesRepository
import cz.ixlatia.domain.source.ProductRecipesRemoteSource
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Scheduler
import rxutil.ObservableWrapper

/**
 * Loads one product's recipes as a stream of Result values.
 */
class ProductRecipesRepository(val api: ChefRecipesRepository) : ProductRecipesRemoteSource {

    override fun getProductRecipes(productId: Long) = run {
        val executor = AppExecutors.background
        // Requests API version "v1" and subscribes on a scheduler built from the shared executor.
        val response = api.api.getProductRecipes("v1", productId).map(ApiResponseConverter(api))
            .subscribeOn(io.reactivex.schedulers.Schedulers.from(executor))
            .toObservable()
        val results = response.map(RecipesResultMapper).subscribeOn(executor)
        // ThrowableMapper turns a Throwable into a Failure with reason THROWABLE.
        ObservableWrapper.wrap(results.onErrorReturn(ThrowableMapper))
    }
}
