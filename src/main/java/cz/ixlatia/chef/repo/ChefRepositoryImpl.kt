/*
 * Serves the chef recipe features as Flowables of Resource. Most methods call one api.service
 * endpoint, subscribe on the IO scheduler, map the response through a mapper object, convert the
 * result to a Flowable and replace any error with an Error from a matching error mapper. Each of
 * these Flowables emits Processing first through startWith, so subscribers see a loading state
 * before the single result or error. fetchRecipeList instead suspends and returns one Resource,
 * and getProductRecipes reads from remoteSource.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.api.chef.ChefRecipesRepository
import cz.ixlatia.api.dto.request.chef.ChefAttributesBodyDto
import cz.ixlatia.api.dto.request.chef.ChefRecipeIngredientsByIdBodyDto
import cz.ixlatia.api.dto.request.chef.ChefToggleFavoriteBodyDto
import cz.ixlatia.api.dto.request.chef.RecipeRequestDto
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeListItem
import cz.ixlatia.domain.source.ProductRecipesRemoteSource
import cz.ixlatia.framework.resultToResource
import cz.ixlatia.framework.toResult
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import app.mapping.toRecipeListItem

/**
 * Implementation of [ChefRecipeRepository].
 *
 * Delegates API calls to [ChefRecipesRepository] and loads product recipes from [remoteSource].
 */
class ChefRepositoryImpl(
    private val api: ChefRecipesRepository,
    private val remoteSource: ProductRecipesRemoteSource
) : ChefRecipeRepository {

    /**
     * Requests the favorites endpoint with "v1" and passes page and pageSize through unchanged.
     * The result is mapped by ChefFavoritesMapper, and failures become an Error from
     * ThrowableToErrorForPageList.
     */
    override fun getRecipesPaged(page: Int, pageSize: Int) =
        api.service.getFavorites("v1", page, pageSize)
                .subscribeOn(Schedulers.io())
                .map(ChefFavoritesMapper)
                .toFlowable()
                .onErrorReturn(ThrowableToErrorForPageList).startWith(cz.ixlatia.domain.common.Resource.Processing())

    /**
     * Asks the inspiration endpoint for a fixed count of 6. Because onErrorReturn follows
     * toFlowable, a failed request still ends the stream with one Error after Processing.
     */
    override fun getFavoriteRecipes() =
        api.service.getInspiration("v1", 6)
                .subscribeOn(Schedulers.io())
                .map(ChefRecipeMaticMapper)
                .toFlowable()
                .onErrorReturn(ThrowableErrorMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())

    /**
     * Sends the search text as given, with a fixed limit of 10 per request.
     */
    override fun searchRecipes(search: String) =
        api.service.searchRecipes("v1", search, 10)
                .subscribeOn(Schedulers.io())
                .map(SearchMealsMapper)
                .toFlowable()
                .onErrorReturn(SearchRecipesErrorMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())

    /**
     * Each id string is parsed with toLong while the request body is built, before any Flowable
     * exists. A non-numeric id therefore throws NumberFormatException from this call, and
     * onErrorReturn does not catch it. The limit is fixed at 20.
     */
    override fun getRecipesByIds(list: ArrayList<String>) =
        api.service.getIngredientsProducts("v1", ChefRecipeIngredientsByIdBodyDto(list.map { it.toLong() }, limit = 20))
                .subscribeOn(Schedulers.io())
                .map(ChefIngredientsByIdsMapper)
                .toFlowable()
                .onErrorReturn(ThrowableToErrorForSearch).startWith(cz.ixlatia.domain.common.Resource.Processing())

    /**
     * Suspends and returns a single Resource with no Processing step. The Long ids are passed to
     * the api as strings.
     */
    override suspend fun fetchRecipeList(ids: List<Long>): Resource<List<ChefRecipeListItem>?> {
        val result = api.fetchRecipesList(ArrayList(ids.map { it.toString() }))
        // The api result goes through toResult and then resultToResource. Each branch keeps its
        // state and maps every item with toRecipeListItem, and a null list stays null.
        return when (val resource = resultToResource(result.toResult())) {
            is Resource.Success -> Resource.Success(resource.data?.map { it.toRecipeListItem() })
            is Resource.Processing -> Resource.Processing(resource.data?.map { it.toRecipeListItem() })
            is Resource.Error -> Resource.Error(resource.source, resource.message, resource.data?.map { it.toRecipeListItem() }, type = resource.type)
        }
    }

    /**
     * Requests the detail by numeric id. Any error becomes an Error carrying the throwable's
     * localized message.
     */
    override fun getRecipeDetail(id: Long) =
        api.service.getRecipeDetail("v1", id)
                .subscribeOn(Schedulers.io())
                .map(ChefRecipeDetailMapper)
                .toFlowable()
                .onErrorReturn(ThrowableToErrorForDetail).startWith(cz.ixlatia.domain.common.Resource.Processing())

    /**
     * Uses version "v2", while every other endpoint here passes "v1".
     */
    override fun getRecipes() =
        api.service.getHomepage("v2")
                .subscribeOn(Schedulers.io())
                .map(ChefHomepageMapper)
                .toFlowable()
                .onErrorReturn(ChefHomepageErrorMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())

    /**
     * Converts the remote stream with BackpressureStrategy.MISSING and then buffers up to five
     * items for a slow subscriber. On overflow, the error is turned into an Error resource by
     * onErrorReturn. There is no subscribeOn, so the work runs wherever remoteSource runs it.
     * distinctUntilChanged comes after startWith, so an emission equal to the previous one,
     * including a repeated Processing, is dropped.
     */
    override fun getProductRecipes(id: Long) =
        remoteSource.getProductRecipes(id).toFlowable(io.reactivex.BackpressureStrategy.MISSING)
                    .onBackpressureBuffer(5)
                    .map(ResultToResourceMapper)
                    .onErrorReturn(ThrowableToErrorForRecipes).startWith(cz.ixlatia.domain.common.Resource.Processing<Any?>())
            .distinctUntilChanged()

    /**
     * Wraps the tag list in ChefAttributesBodyDto for the recommended-attributes endpoint.
     */
    override fun getRecipesByTags(list: List<String>) =
        api.service.getRecommendedAttributes("v1", ChefAttributesBodyDto(list))
                .subscribeOn(Schedulers.io())
                .map(RecommendedAttributesMapper)
                .toFlowable()
                .onErrorReturn(RecommendedAttributesErrorMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())

    /**
     * Passes the filter slugs to the filters endpoint unchanged.
     */
    override fun getRecipesByFilter(slugs: List<String>) =
        api.service.getAllFilters("v1", slugs)
                .subscribeOn(Schedulers.io())
                .map(ChefFilterMapper)
                .toFlowable()
                .onErrorReturn(ChefFilterErrorMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())

    /**
     * Packs page, pageSize and the list into RecipeRequestDto in that order for the navigation
     * endpoint.
     */
    override fun getFilteredRecipes(
        list: List<String>,
        page: Int,
        pageSize: Int
    ) =
        api.service.getNavigation("v1", RecipeRequestDto(page, pageSize, list))
                .subscribeOn(Schedulers.io())
                .map(ChefRecipesMapper)
                .toFlowable()
                .onErrorReturn(ChefRecipesErrorMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())

    /**
     * ChefToggleFavoriteBodyDto receives favorite first and then id. The emitted Resource reflects
     * the server's toggle response.
     */
    override fun setRecipeFavorite(id: Long, favorite: Boolean) =
        api.service.toggleFavorite("v1", ChefToggleFavoriteBodyDto(favorite, id))
                .subscribeOn(Schedulers.io())
                .map(ToggleFavoriteMapper)
                .toFlowable()
                .onErrorReturn(ToggleFavoriteErrorMapper).startWith(cz.ixlatia.domain.common.Resource.Processing())
}
