package cz.ixlatia.chef.ui.homepage;

import cz.ixlatia.chef.ui.widgets.recipematic.RecipeMaticListener;

/**
 * Implementers must also handle every RecipeMaticListener callback.
 */
public interface HomepageView extends RecipeMaticListener {
    void showLoading();

    void showError(String error);

    void hideLoading();

    void openRecipe(String recipe);
}
