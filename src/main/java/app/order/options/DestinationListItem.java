/*
 * List item whose ids come from its destination: getItemId delegates to getId, which reads
 * getDestination().getId(), so getDestination must not return null.
 */
package app.order.options;

import cz.ixlatia.app.models.Destination;
import cz.ixlatia.domain.model.ListItem;

public interface DestinationListItem extends ListItem {
    Destination getDestination();

    String getLabel();

    Destination.Type getType();

    default long getId() {
        return getDestination().getId();
    }

    @Override
    default long getItemId() {
        return getId();
    }
}
