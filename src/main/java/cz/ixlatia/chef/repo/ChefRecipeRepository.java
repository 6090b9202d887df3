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

    io.reactivex.Flowable getRecipesPaged(int page, int size);

    io.reactivex.Flowable getFavoriteRecipes();

    io.reactivex.Flowable searchRecipes(String keyword);

    io.reactivex.Flowable getRecipesByIds(ArrayList items);

    /**
     * This is a Kotlin suspend signature. The call returns either the finished Resource or a
     * suspension marker, and in the second case the result arrives later through the continuation.
     */
    Object fetchRecipeList(List<Long> recipeIds, kotlin.coroutines.Continuation<? super Resource<List<ChefRecipeListItem>>> continuation);

    io.reactivex.Flowable getRecipeDetail(long recipeId);

    io.reactivex.Flowable getRecipes();

    io.reactivex.Flowable getProductRecipes(long productId);

    io.reactivex.Flowable getRecipesByTags(List tags);

    io.reactivex.Flowable getRecipesByFilter(List selectedAttributes);

    io.reactivex.Flowable getFilteredRecipes(List selectedAttributes, int skip, int limit);

    io.reactivex.Flowable setRecipeFavorite(long recipeId, boolean favorite);

}
