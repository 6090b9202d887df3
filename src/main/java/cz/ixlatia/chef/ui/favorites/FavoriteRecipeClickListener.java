package cz.ixlatia.chef.ui.favorites;

import xo.RecipeClickListener;

/**
 * 收藏食谱点击监听器
 * 适配器，将 RecipeClickListener 转换为 ChefFavoritesAdapter 的回调
 */
public final class FavoriteRecipeClickListener implements RecipeClickListener {
    /**
     * The adapter's onRecipeClick callback is read on every click, so replacing it on the adapter
     * takes effect without rebuilding this listener.
     */
    public final ChefFavoritesAdapter handler;

    public FavoriteRecipeClickListener(ChefFavoritesAdapter handler) {
        this.handler = handler;
    }

    @Override
    public void onRecipeClicked(long recipeId) {
        // 调用 ChefFavoritesAdapter 的 onRecipeClick 回调
        handler.getOnRecipeClick().invoke(recipeId);
    }
}
