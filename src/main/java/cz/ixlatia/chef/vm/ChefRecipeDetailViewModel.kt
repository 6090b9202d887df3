/*
 * Holds the state of a chef recipe detail screen. Construction starts loading the recipe, and each
 * successful result publishes a favorite state and starts a product lookup for the recipe's
 * ingredients; both results go into BehaviorSubjects. recipeItems combines the latest recipe
 * resource with the latest ingredient-to-product map to rebuild the item list. recipeImage and
 * favoriteState expose derived views of the same subjects as LiveData, and a pricing variant is
 * loaded separately into controlLiveData.
 */
package cz.ixlatia.chef.vm

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import android.os.Parcelable
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeDetail
import cz.ixlatia.domain.model.chef.ChefRecipeType
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import rxutils.RxSchedulerUtils
import schedulers.SchedulerHolder

class ChefRecipeDetailViewModel(
    internal val recipeId: Long,
    internal val recipeRepo: ChefRecipeRepository,
    private val productAvailabilityUseCase: AbTestPricingUseCase,
    internal val productDetailUseCase: ProductFlowUseCase,
    internal val cartUseCase: CartManagementCoroutinesUseCase,
) : BaseViewModel() {

    /**
     * Receives every resource from getRecipeDetail and, as a BehaviorSubject, replays the latest
     * one to each new subscriber.
     */
    private val recipeDetailSubject = BehaviorSubject.create<Resource<ChefRecipeDetail>>()

    internal val favoriteStateSubject = BehaviorSubject.create<FavoriteState>()

    /**
     * Starts with an empty map so combineLatest in recipeItems emits as soon as the recipe
     * arrives, without waiting for the product lookup.
     */
    internal val productIdsSubject = BehaviorSubject.createDefault<Map<Long, List<Long>>>(hashMapOf())

    /**
     * Handed to RecipeDetailItemsBuilder on every rebuild, so entries put here are visible to
     * later item lists.
     */
    internal val savedStates = HashMap<Long, Parcelable?>()

    /**
     * The getter runs on the first read of value; if it throws, nothing is cached and the next
     * read tries again.
     */
    val chefMainClickBridge = lazy(ChefMainClickBridgeGetter)

    /**
     * Starts at CONTROL so controlLiveData has a value before getVariant finishes.
     */
    private val controlState = MutableStateFlow(PricingVariant.CONTROL)
    val controlLiveData = controlState.asLiveData()

    init {
        // Falls back to the control variant when the variant can't be loaded
        this.viewModelScope.launch {
            controlState.value = runCatching { productAvailabilityUseCase.getVariant() }
                .getOrDefault(PricingVariant.CONTROL)
        }
    }

    val recipeItems = cz.ixlatia.common.fromPublisher(
        (RxSchedulerUtils.applySchedulers(
                SchedulerHolder.scheduler,
                io.reactivex.Flowable.combineLatest(recipeDetailSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST), productIdsSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)) { recipeDetail: Resource<ChefRecipeDetail>, productIds: Map<Long, List<Long>> ->
                    val items = recipeDetail.data?.let { RecipeDetailItemsBuilder.buildDetailItems(it, productIds, savedStates) }
                    when (recipeDetail) {
                        is Resource.Success -> Resource.Success(items)
                        is Resource.Processing -> Resource.Processing(items)
                        is Resource.Error -> Resource.Error(recipeDetail.source, recipeDetail.message, items, recipeDetail.type)
                    }
                }
            )).distinctUntilChanged()
    )

    val recipeImage = cz.ixlatia.common.fromPublisher(
        recipeDetailSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged().map { RecipeImageMapper(it) }
    )

    val favoriteState = cz.ixlatia.common.fromPublisher(favoriteStateSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged())

    init {
        cz.ixlatia.common.fromPublisher(recipeDetailSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).map { RecipeNameMapper(it) })
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                recipeRepo.getRecipeDetail(recipeId),
                { resource: Resource<ChefRecipeDetail> ->
                    recipeDetailSubject.onNext(resource)
                    // Processing, Error and a Success without data only reach the subject; they
                    // don't start a favorite update or a lookup.
                    if (resource is Resource.Success) {
                        val data = resource.data
                        if (data != null) {
                            // Only system recipes can be marked as favorite
                            favoriteStateSubject.onNext(
                                when (data.type) {
                                    ChefRecipeType.SYSTEM ->
                                        if (data.isFavorite) FavoriteState.FAVORITE else FavoriteState.NOT_FAVORITE
                                    else -> FavoriteState.HIDDEN
                                }
                            )
                            // Ingredient ids from all groups in order: groups [[5, 7], [9]] give
                            // [5, 7, 9], sent to the repository as "5", "7", "9".
                            val ingredientIds = data.ingredientsGroup
                                .map { group -> group.ingredients.map { it.ingredientId } }
                                .flatten()
                            val productIdsConsumer = ProductIdsConsumer(this)
                            // Each successful recipe emission adds another lookup subscription. A
                            // lookup error becomes a Success with an empty map, which
                            // ProductIdsConsumer still publishes, so the list is rebuilt without
                            // products instead of failing.
                            disposables.add(
                                io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                                    (((recipeRepo.getRecipesByIds(ArrayList(ingredientIds.map { it.toString() })) as Flowable<Resource<HashMap<Any, Any?>>>).onErrorReturn { EmptyProductMapFallback(it) as Resource<HashMap<Any, Any?>> }).map { IngredientIdMapper(it) }).map { IdentityResourceMapper(it) },
                                    { productIdsConsumer(it) },
                                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
                                ).subscribe()
                            )
                        }
                    }
                },
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    /**
     * Passes each value from ToolbarStateHandler's flow to FavoriteStateHandler and hands errors
     * to ThrowableLogger. currentState starts unset and is shared with ToolbarStateHandler. Each
     * call adds another subscription to disposables.
     */
    fun subscribeToFavoriteState() {
        val currentState = kotlin.jvm.internal.Ref.ObjectRef<FavoriteState>()
        val toolbarStateHandler = ToolbarStateHandler(currentState, this)
        // take(1) uses only the first favorite state, so later changes don't restart this chain;
        // nothing runs until a state has been published.
        val switched = favoriteStateSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).take(1).switchMap { toolbarStateHandler(it) }
        val favoriteStateHandler = FavoriteStateHandler(this)
        val withHandler = io.reactivex.internal.operators.flowable.FlowableDoOnEach(switched, { favoriteStateHandler(it) }, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(withHandler, io.reactivex.internal.functions.Functions.emptyConsumer(), { ThrowableLogger(it) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()
        )
    }

    enum class FavoriteState {
        FAVORITE,
        NOT_FAVORITE,
        HIDDEN,
    }
}
