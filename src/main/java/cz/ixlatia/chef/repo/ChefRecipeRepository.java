/*
 * Declares the recipe data operations: paged and favorite listings, keyword search, lookup by ids,
 * detail, product recipes, tag and attribute filtering, and toggling a favorite. Nearly every
 * method returns an RxJava Flowable of Resource-wrapped results, while fetchRecipeList has a
 * Kotlin suspend signature instead.
 */
package cz.ixlatia.chef.repo;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.chef.ChefRecipeListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ChefRecipeRepository {

    io.reactivex.Flowable<Resource<cz.ixlatia.domain.model.chef.ChefFavorites>> getRecipesPaged(int page, int size);

    io.reactivex.Flowable<Resource<cz.ixlatia.domain.model.chef.ChefRecipeMatic>> getFavoriteRecipes();

    io.reactivex.Flowable<Resource<List<?>>> searchRecipes(String keyword);

    io.reactivex.Flowable<Resource<HashMap<?, ?>>> getRecipesByIds(ArrayList<String> items);

    /**
     * Seen from Java, this suspend call takes a Continuation that receives the Resource, and its
     * Object return is either the result itself or the coroutine-suspended marker.
     */
    Object fetchRecipeList(List<Long> recipeIds, kotlin.coroutines.Continuation<? super Resource<List<ChefRecipeListItem>>> continuation);

    io.reactivex.Flowable<Resource<cz.ixlatia.domain.model.chef.ChefRecipeDetail>> getRecipeDetail(long recipeId);

    io.reactivex.Flowable<Resource<List<app.chef.recipe.ChefRecipeSection>>> getRecipes();

    io.reactivex.Flowable<Resource<?>> getProductRecipes(long productId);

    io.reactivex.Flowable<Resource<cz.ixlatia.domain.model.chef.ChefRecommendedAttributesWrapper>> getRecipesByTags(List<String> tags);

    io.reactivex.Flowable<Resource<cz.ixlatia.domain.model.chef.ChefFilterWrapper>> getRecipesByFilter(List<String> selectedAttributes);

    /**
     * skip and limit page by item offset, unlike the page and size pair of getRecipesPaged.
     */
    io.reactivex.Flowable<Resource<cz.ixlatia.domain.model.chef.ChefRecipesWrapper>> getFilteredRecipes(List<String> selectedAttributes, int skip, int limit);

    io.reactivex.Flowable<Resource<cz.ixlatia.domain.model.chef.ToggleFavorite>> setRecipeFavorite(long recipeId, boolean favorite);

}
