package cz.ixlatia.chef.vm

import android.os.Parcelable
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.u2_2
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeDetail
import cz.ixlatia.domain.model.chef.ChefRecipeType
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import io.reactivex.internal.operators.flowable.c0_2
import io.reactivex.internal.operators.flowable.f_2
import io.reactivex.internal.operators.flowable.h_2
import io.reactivex.internal.operators.flowable.m0_2
import io.reactivex.internal.operators.flowable.w_2
import io.reactivex.subjects.a_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pricing.PricingVariant
import rxutils.RxSchedulerUtils
import scheduling.AppSchedulers

/**
 * Holds one recipe's detail and combines it with ingredient product ids to build the list items.
 */
class ChefRecipeDetailViewModel(
    internal val recipeId: Long,
    private val recipeRepo: ChefRecipeRepository,
    private val productAvailabilityUseCase: AbTestPricingUseCase,
    private val productDetailUseCase: ProductFlowUseCase,
    internal val cartUseCase: CartManagementCoroutinesUseCase,
) : BaseViewModel() {

    private val recipeDetailSubject = a_2<Resource<ChefRecipeDetail>>()

    private val favoriteStateSubject = a_2<FavoriteState>()

    /**
     * Maps an ingredient id to its product ids. It starts as an empty map and is replaced only by
     * successful product loads.
     */
    internal val productIdsSubject = a_2.y<Map<Long, List<Long>>>(hashMapOf())

    /**
     * Every item rebuild is given this same map, so its entries outlive single emissions.
     */
    internal val savedStates = HashMap<Long, Parcelable?>()

    val chefMainClickBridge by lazy(ChefMainClickBridgeGetter)

    private val controlState = MutableStateFlow(PricingVariant.CONTROL)
    val controlLiveData = t1_2.l(controlState, null, 3)

    init {
        // Falls back to the control variant when the variant can't be loaded
        u2_2.l(this).launch {
            controlState.value = runCatching { productAvailabilityUseCase.getPricingVariant() }
                .getOrDefault(PricingVariant.CONTROL)
        }
    }

    val recipeItems = androidx.compose.animation.core.h_2.G(
        f_2(
            RxSchedulerUtils.applySchedulers(
                AppSchedulers.schedulerProvider,
                io.reactivex.Flowable.combineLatest(recipeDetailSubject.x(5), productIdsSubject.x(5)) { recipeDetail: Resource<ChefRecipeDetail>, productIds: Map<Long, List<Long>> ->
                    val items = recipeDetail.data?.let { buildRecipeDetailItems(it, productIds, savedStates) }
                    // Keeps the recipe resource's status and error fields and swaps only its data
                    // for the built items. Items are null while the recipe has no data.
                    when (recipeDetail) {
                        is Resource.Success -> Resource.Success(items)
                        is Resource.Processing -> Resource.Processing(items)
                        is Resource.Error -> Resource.Error(recipeDetail.source, recipeDetail.message, items, recipeDetail.type)
                    }
                }
            )
        )
    )

    /**
     * The image resource carries the same status as the recipe resource.
     */
    val recipeImage = androidx.compose.animation.core.h_2.G(
        w_2(f_2(recipeDetailSubject.x(5))) { RecipeImageMapper(it) }
    )

    val favoriteState = androidx.compose.animation.core.h_2.G(f_2(favoriteStateSubject.x(5)))

    init {
        androidx.compose.animation.core.h_2.G(w_2(recipeDetailSubject.x(5)) { RecipeNameMapper(it) })
        disposables.add(
            h_2(
                recipeRepo.observeRecipeDetail(recipeId),
                { resource: Resource<ChefRecipeDetail> ->
                    recipeDetailSubject.f(resource)
                    // Favorite state and product loading react only to a Success with non-null
                    // data. Processing and Error only update the detail subject.
                    if (resource is Resource.Success) {
                        val data = resource.data
                        if (data != null) {
                            // Only system recipes can be marked as favorite
                            favoriteStateSubject.f(
                                when (data.type) {
                                    ChefRecipeType.SYSTEM ->
                                        if (data.isFavorite) FavoriteState.FAVORITE else FavoriteState.NOT_FAVORITE
                                    else -> FavoriteState.HIDDEN
                                }
                            )
                            // Flattens ingredient ids across all groups in order, keeping
                            // duplicates. For example, groups [[1, 2], [3]] give [1, 2, 3].
                            val ingredientIds = data.ingredientsGroup
                                .map { group -> group.ingredients.map { it.ingredientId } }
                                .flatten()
                            // Each qualifying recipe emission subscribes one more product load,
                            // and each load is added to disposables.
                            val productIdsConsumer = ProductIdsConsumer(this)
                            // EmptyProductMapFallback turns a load failure into an empty Success,
                            // so ingredient ids with no products are dropped, and only Success
                            // data reaches productIdsSubject.
                            disposables.add(
                                h_2(
                                    w_2(
                                        w_2(
                                            c0_2(recipeRepo.loadIngredientProducts(ingredientIds)) { EmptyProductMapFallback(it) }
                                        ) { IngredientIdMapper(it) }
                                    ) { IdentityResourceMapper(it) },
                                    { productIdsConsumer(it) },
                                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                                ).o()
                            )
                        }
                    }
                },
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            ).o()
        )
    }

    /**
     * Each call adds another subscription to disposables. Errors go to ThrowableLogger.
     */
    fun subscribeToFavoriteState() {
        val currentState = kotlin.jvm.internal.b0_2<FavoriteState>()
        val toolbarStateHandler = ToolbarStateHandler(currentState, this)
        val switched = m0_2(favoriteStateSubject.x(5)).s { toolbarStateHandler(it) }
        val favoriteStateHandler = FavoriteStateHandler(this)
        val withHandler = h_2(switched, { favoriteStateHandler(it) }, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        disposables.add(
            h_2(withHandler, io.reactivex.internal.functions.Functions.emptyConsumer(), { ThrowableLogger(it) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION).o()
        )
    }

    /**
     * HIDDEN is used for every recipe type other than SYSTEM.
     */
    enum class FavoriteState {
        FAVORITE,
        NOT_FAVORITE,
        HIDDEN,
    }
}
