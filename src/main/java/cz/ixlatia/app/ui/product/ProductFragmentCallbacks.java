package cz.ixlatia.app.ui.product;

/**
 * Groups text, subcategory, product event and product state callbacks into one type.
 */
public interface ProductFragmentCallbacks extends TextSelectListener, SubCategorySelectListener, ProductEventListener, ProductStateListener {
}
