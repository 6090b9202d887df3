/*
 * Tells a GridLayoutManager how many columns each favorites-list row spans. It chooses by the
 * adapter's view type and reads the width from integer resources through the given Context.
 */
package cz.ixlatia.chef.ui.favorites;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sezamo.app.R;

/**
 * 收藏列表 Span Size Lookup
 */
public final class FavoritesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    
    public final ChefFavoritesAdapter presenter;
    public final Context context;

    public FavoritesSpanSizeLookup(ChefFavoritesAdapter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    /**
     * 获取指定 position 的 span size
     * 
     * @param position 项目位置
     * @return span size
     */
    @Override
    public int getSpanSize(int position) {
        Resources res = this.context.getResources();
        // View types are compared with layout ids, so the adapter must report those layout ids for
        // a branch to match; e.g. in a 2-span grid a resource value of 2 makes a full-width row
        // and 1 a half-width one.
        int viewType = this.presenter.getItemViewType(position);
        int spanSize;
        if (viewType == R.layout.list_item_chef_favorites_recipe) {
            spanSize = res.getInteger(R.integer.chef_favorites_recipe_span_size);
        } else if (viewType == R.layout.list_item_chef_favorites_loading) {
            spanSize = res.getInteger(R.integer.chef_favorites_loading_span_size);
        } else if (viewType == R.layout.list_item_chef_favorites_header) {
            spanSize = res.getInteger(R.integer.chef_favorites_header_span_size);
        } else if (viewType == R.layout.list_item_chef_favorites_empty) {
            spanSize = res.getInteger(R.integer.chef_favorites_empty_span_size);
        } else {
            // Any other view type takes a single span.
            spanSize = 1;
        }
        return spanSize;
    }
}
