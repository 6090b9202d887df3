/*
 * Keeps the RecipeApi passed to the constructor in a public final field.
 */
package cz.ixlatia.app.repositories;

import cz.ixlatia.api.RecipeApi;

public final class ApiHolder {
    public final RecipeApi api;

    public ApiHolder(RecipeApi recipeApi) {
        this.api = recipeApi;
    }
}
