/*
 * Subclass of r_2 built with a null argument; its o override returns -1.
 */
package cz.ixlatia.chef.ui.recipedetail;

import androidx.recyclerview.widget.r_2;

public final class RecipeDetailPlaceholderAdapter
extends r_2 {
    protected RecipeDetailPlaceholderAdapter() {
        super(null);
    }

    @Override
    public final int o() {
        return -1;
    }
}
