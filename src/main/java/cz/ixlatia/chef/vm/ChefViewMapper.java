/*
 * Turns chef domain data into ChefSearchItem rows: each ChefFilter in a wrapper becomes an
 * Attributes item with its name and options, and each ChefRecipe a SearchSuggestion with name, id,
 * image and type. Both methods keep input order and produce one output per input.
 */
package cz.ixlatia.chef.vm;

import app.chef.recipe.ChefSearchItem;

import cz.ixlatia.domain.model.chef.ChefFilter;
import cz.ixlatia.domain.model.chef.ChefFilterWrapper;
import cz.ixlatia.domain.model.chef.ChefRecipe;

import java.util.ArrayList;
import java.util.List;

public final class ChefViewMapper {
    public static final ArrayList toFilterItems(ChefFilterWrapper chefFilterWrapper) {
        Iterable filters = chefFilterWrapper.getFilters();
        // Kotlin's collectionSizeOrDefault gives the size for a Collection and 10 otherwise; it
        // only sets the initial capacity.
        ArrayList<Object> arrayList = new ArrayList<Object>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filters, 10));
        for (ChefFilter chefFilter : (Iterable<ChefFilter>)filters) {
            arrayList.add(new ChefSearchItem.Attributes(chefFilter.getName(), chefFilter.getOptions()));
        }
        return arrayList;
    }

    public static final ArrayList toRecipeItems(List list) {
        ArrayList<Object> arrayList = new ArrayList<Object>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ChefRecipe chefRecipe : (List<ChefRecipe>)list) {
            arrayList.add(new ChefSearchItem.SearchSuggestion(chefRecipe.getName(), chefRecipe.getId(), chefRecipe.getImage(), chefRecipe.getType()));
        }
        return arrayList;
    }
}
