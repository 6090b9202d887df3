/*
 * Callback for a click on a category item, passing the clicked CategoryBasic.
 */
package cz.ixlatia.app.ui.categories;

import app.category.CategoryBasic;

public interface CategoryItemListener {
    void onCategoryItemClick(CategoryBasic categoryBasic);
}
