package cz.ixlatia.app.ui.categories;

import cz.ixlatia.domain.model.category.components.CatComponent;

/**
 * Receives a click on a seller footer.
 */
public interface SellerFooterListener {
    void onSellerFooterClick(CatComponent.SellerFooter.Footer footer);
}
