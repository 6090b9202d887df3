package cz.ixlatia.app.ui.categories;

import cz.ixlatia.domain.model.category.components.CatComponent;

/**
 * Receives a click on a single message box item.
 */
public interface MessageBoxListener {
    void onMessageBoxClick(CatComponent.MessageBox.Item item);
}
