/*
 * Lets a list item take its long item id from its identity's int id.
 */
package app.list;

import cz.ixlatia.domain.model.ListItem;

public interface ListIdentifiable extends ListItem {
    Identifiable getIdentity();

    @Override
    default long getItemId() {
        return getIdentity().getId();
    }
}
