/*
 * Callback receiving the category id that became current, as a primitive long.
 */
package cz.ixlatia.app.ui.categories;

public interface CategoryIdListener {
    void onCategoryIdChanged(long categoryId);
}
