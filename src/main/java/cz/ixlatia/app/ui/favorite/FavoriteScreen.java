/*
 * Groups the shopping-list, homepage, impression-id and delisted-favourite sources into one type
 * the favourites screen can depend on.
 */
package cz.ixlatia.app.ui.favorite;

import app.homepage.HomepageListener;
import app.homepage.ImpressionIdSource;

public interface FavoriteScreen extends
        FavoriteShoppingListsSource,
        HomepageListener,
        ImpressionIdSource,
        FavoriteDelistedSource {
}
