package cz.ixlatia.chef.ui.recipes;

import androidx.recyclerview.widget.m_2;

import app.chef.recipe.ChefSelectionItem;

/**
 * Shared stateless instance. Both overrides cast to ChefSelectionItem, so the list must hold only
 * that type.
 */
public final class ChefRecipeDiffCallback
extends m_2.e_2 {
    public static final ChefRecipeDiffCallback INSTANCE = new ChefRecipeDiffCallback();

    @Override
    public final boolean a(Object object, Object object2) {
        return ((ChefSelectionItem)object).isSameItem((ChefSelectionItem)object2);
    }

    @Override
    public final boolean b(Object object, Object object2) {
        return ((ChefSelectionItem)object).hasSameContent((ChefSelectionItem)object2);
    }
}
