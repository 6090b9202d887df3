/*
 * Homepage screen actions: open search, filter or a recipe, and show an error.
 */
package cz.ixlatia.chef.ui.homepage;

import cz.ixlatia.chef.ui.widgets.recipematic.RecipeMaticListener;

public interface HomepageView extends RecipeMaticListener {
    void openSearch();

    void showError(String error);

    void openFilter();

    void openRecipe(String recipe);
}
