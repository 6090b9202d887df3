package cz.ixlatia.app.ui.product;

import cz.ixlatia.app.ui.common.ItemClickListener;
import cz.ixlatia.domain.model.Image;
import cz.ixlatia.ds.components.product.ProductListener;
import xo.RecipeClickListener;

/**
 * Joins the product fragment callbacks with product, image click and recipe click listeners.
 */
public interface ProductScreen extends ProductFragmentCallbacks, ProductListener, ItemClickListener<Image>, RecipeClickListener {
}
