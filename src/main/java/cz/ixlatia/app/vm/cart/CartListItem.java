/*
 * Abstract base that marks cart list entries as ListItem, adding no members.
 */
package cz.ixlatia.app.vm.cart;

import cz.ixlatia.domain.model.ListItem;

public abstract class CartListItem implements ListItem {
}
