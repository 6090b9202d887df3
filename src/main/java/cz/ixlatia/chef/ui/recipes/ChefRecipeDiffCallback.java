/*
 * DiffUtil item callback for lists of ChefSelectionItem: identity goes to isSameItem and contents
 * to hasSameContent. It keeps no state, so the shared INSTANCE serves every list; any other
 * element type fails the cast.
 */
package cz.ixlatia.chef.ui.recipes;

import androidx.recyclerview.widget.DiffUtil;

import app.chef.recipe.ChefSelectionItem;

public final class ChefRecipeDiffCallback
extends DiffUtil.ItemCallback {
    public static final ChefRecipeDiffCallback INSTANCE = new ChefRecipeDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object object, Object object2) {
        return ((ChefSelectionItem)object).isSameItem((ChefSelectionItem)object2);
    }

    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
        return ((ChefSelectionItem)object).hasSameContent((ChefSelectionItem)object2);
    }
}
