package cz.ixlatia.app.ui.product;

import cz.ixlatia.domain.model.category.SubCategoryListItem;

/**
 * Callback receiving the chosen subcategory list item.
 */
public interface SubCategorySelectListener {
    void onSubCategorySelected(SubCategoryListItem item);
}
