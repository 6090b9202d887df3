/*
 * Supplies a flow of recipes for one product, read from ChefRecipeRepository and converted from a
 * reactive stream into a coroutine flow. The context source is fixed to ContextHolder.INSTANCE
 * instead of being passed in. Only the recipe repository and dataSource come from the constructor.
 */
package cz.ixlatia.app.usecases;

import androidx.compose.animation.core.v_2;

import cz.ixlatia.chef.repo.ChefRecipeRepository;
import cz.ixlatia.framework.usecases.product.ProductFlowSource;

import data.DataSource;
import app.coroutine.context.ContextHolder;
import app.coroutine.context.ContextSource;

import kotlinx.coroutines.flow.r_2;

public final class ProductRecipesUseCase implements ProductFlowSource {
    public final ContextSource dispatchers;
    public final ChefRecipeRepository recipeRepository;
    public final DataSource dataSource;

    public ProductRecipesUseCase(ChefRecipeRepository chefRecipeRepository, DataSource dataSource) {
        ContextHolder contextHolder = ContextHolder.INSTANCE;
        this.recipeRepository = chefRecipeRepository;
        this.dataSource = dataSource;
        this.dispatchers = contextHolder;
    }

    /**
     * flowOn changes the context only for the stages upstream of it. The inner call moves
     * collection of the repository stream onto the context, and the outer call covers
     * ProductRecipesFlow and everything it wraps.
     */
    @Override
    public final r_2 observeProduct(long productId) {
        // Passes the recipes for productId through ProductRecipesErrorEmitter and then
        // ProductRecipesFlow, with ProductRecipesErrorHandler outermost. The dispatcher context is
        // supplied at two levels.
        return new r_2(kotlinx.coroutines.flow.FlowKt.flowOn(new ProductRecipesFlow(new r_2(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.reactive.ReactiveFlowKt.asFlow(this.recipeRepository.getProductRecipes(productId)), this.dispatchers.getContext()), ProductRecipesErrorEmitter.INSTANCE), this), this.dispatchers.getContext()), ProductRecipesErrorHandler.INSTANCE);
    }
}
