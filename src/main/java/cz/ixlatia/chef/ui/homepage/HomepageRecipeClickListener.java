package cz.ixlatia.chef.ui.homepage;

import xo.RecipeClickListener;

/**
 * 推荐首页食谱点击监听器
 * 
 * 适配器，将 RecipeClickListener 转换为 ChefCarouselAdapter 的回调
 */
public final class HomepageRecipeClickListener implements RecipeClickListener {
    /**
     * The adapter's listener is read on each click, not captured when this listener is built.
     */
    public final ChefCarouselAdapter handler;

    public HomepageRecipeClickListener(ChefCarouselAdapter handler) {
        this.handler = handler;
    }

    @Override
    public void onRecipeClicked(long recipeId) {
        // 调用 ChefCarouselAdapter 的 listener 回调
        handler.getListener().selectRecipe(recipeId);
    }
}
