/*
 * Gives each list position an id. An item that is a ListIdentifiable with a non-null identity uses
 * that identity's id. Any other item uses its own long getItemId, narrowed to int.
 */
package app.list;

import app.adapter.BaseItemAdapter;

import cz.ixlatia.domain.model.ListItem;

public final class ItemIdAdapter extends BaseItemAdapter {

    @Override
    public final int getItemIdAt(int position) {
        ListItem item = (ListItem) items.get(position);
        ListIdentifiable listIdentifiable = item instanceof ListIdentifiable ? (ListIdentifiable) item : null;
        Identifiable identifiable;
        Number id = listIdentifiable != null && (identifiable = listIdentifiable.getIdentity()) != null ? identifiable.getId() : item.getItemId();
        return id.intValue();
    }
}
