/*
 * Tells a GridLayoutManager how many columns each recipe list row spans. The adapter's view type
 * is a layout resource id, and each of four known layouts reads its span from an integer resource,
 * so spans can differ per device configuration.
 */
package cz.ixlatia.chef.ui.recipes;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sezamo.app.R;

public final class ChefRecipesSpanSizeLookup
extends GridLayoutManager.SpanSizeLookup {
    public final RecipesAdapter adapter;
    public final Context context;

    public ChefRecipesSpanSizeLookup(RecipesAdapter recipesAdapter, Context context) {
        this.adapter = recipesAdapter;
        this.context = context;
    }

    @Override
    public final int getSpanSize(int position) {
        Resources resources = this.context.getResources();
        // Compared against layout ids, so the adapter must use layout ids as its view types for
        // these cases to match.
        int layout = this.adapter.getItemViewType(position);
        if (layout == R.layout.list_item_chef_recipes_search) {
            return resources.getInteger(R.integer.chef_recipes_search_span_size);
        }
        if (layout == R.layout.list_item_chef_recipes_header) {
            return resources.getInteger(R.integer.chef_recipes_header_span_size);
        }
        if (layout == R.layout.list_item_chef_recipes_recipe) {
            return resources.getInteger(R.integer.chef_recipes_recipe_span_size);
        }
        if (layout == R.layout.list_item_chef_recipes_loading) {
            return resources.getInteger(R.integer.chef_recipes_loading_span_size);
        }
        // Any other view type spans a single column.
        return 1;
    }
}
