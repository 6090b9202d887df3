/*
 * Combines every listener the category list needs, so a single implementation can be passed to
 * each list component as its callback target.
 */
package cz.ixlatia.app.ui.categories;

import cz.ixlatia.app.ui.homepage.HomepageTextCallbacks;
import cz.ixlatia.ds.components.product.ProductListener;
import cz.ixlatia.ds.components.product.ProductQuantityListener;

public interface CategoryListView extends CategoryItemListener, FilterListener, SellerFooterListener, HomepageTextCallbacks, CategoryIdListener, ProductListener, MessageBoxListener, CategoryClickListener, ProductQuantityListener {
}
