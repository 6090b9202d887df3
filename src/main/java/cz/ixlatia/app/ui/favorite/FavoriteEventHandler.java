/*
 * Combines shopping-list, filter, product and favourite-action callbacks into one handler for the
 * favourites screen. It adds reload, empty-placeholder, favourite and component click events.
 */
package cz.ixlatia.app.ui.favorite;

import cz.ixlatia.app.ui.categories.FilterListener;
import cz.ixlatia.domain.model.FilterSelectedOption;
import cz.ixlatia.domain.model.component.ComponentSubtype;
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponent;
import cz.ixlatia.ds.components.product.ProductListener;
import shoppinglists.ShoppingListActions;

public interface FavoriteEventHandler extends
        ShoppingListActions,
        FilterListener,
        ProductListener,
        FavoriteActions {
    void onReload();

    /** The button of the placeholder shown when there are no favourites. */
    void onEmptyPlaceholderClick();

    /**
     * The filter callbacks overridden in this interface all default to doing nothing, so an
     * implementer handles filter events only if it overrides them.
     */
    @Override
    default void onFilterSelected(FilterSelectedOption option) {}

    @Override
    default void onFilterApply() {}

    @Override
    default void onFilterDismiss() {}

    void onFavoriteClick(final FavoriteStructureComponent favoriteStructureComponent);

    /**
     * The id is a boxed Long, so the type allows callers to pass null.
     */
    void onComponentClick(ComponentSubtype componentSubtype, Long id);

    @Override
    default void onFilterClear() {}
}
