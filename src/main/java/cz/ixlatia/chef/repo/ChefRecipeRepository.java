package cz.ixlatia.chef.repo;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.chef.ChefRecipeListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Most queries here return the same stream type, but getProductRecipes returns a different one, so
 * callers cannot handle every result the same way.
 */
public interface ChefRecipeRepository {

    io.reactivex.internal.operators.flowable.c_2 getRecipesPaged(int page, int size);

    io.reactivex.internal.operators.flowable.c_2 getFavoriteRecipes();

    io.reactivex.internal.operators.flowable.c_2 searchRecipes(String keyword);

    io.reactivex.internal.operators.flowable.c_2 getRecipesByIds(ArrayList items);

    /**
     * This is a Kotlin suspend signature. The call returns either the finished Resource or a
     * suspension marker, and in the second case the result arrives later through the continuation.
     */
    Object fetchRecipeList(List<Long> recipeIds, kotlin.coroutines.Continuation<? super Resource<List<ChefRecipeListItem>>> continuation);

    io.reactivex.internal.operators.flowable.c_2 getRecipeDetail(long recipeId);

    io.reactivex.internal.operators.flowable.c_2 getRecipes();

    io.reactivex.internal.operators.flowable.f_2 getProductRecipes(long productId);

    io.reactivex.internal.operators.flowable.c_2 getRecipesByTags(List tags);

    io.reactivex.internal.operators.flowable.c_2 getRecipesByFilter(List selectedAttributes);

    io.reactivex.internal.operators.flowable.c_2 getFilteredRecipes(List selectedAttributes, int skip, int limit);

    io.reactivex.internal.operators.flowable.c_2 setRecipeFavorite(long recipeId, boolean favorite);

}
