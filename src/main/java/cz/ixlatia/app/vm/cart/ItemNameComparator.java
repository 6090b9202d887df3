/*
 * Orders CategoryCartItem objects by category name through the supplied nulls-last comparator. An
 * item without a category is compared with a null name.
 */
package cz.ixlatia.app.vm.cart;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator {
    public final Comparator delegate;

    public ItemNameComparator(sort.NullsLastComparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast unchecked, so any other type throws ClassCastException.
        model.items.CategoryListItem first = ((CategoryCartItem) a).getCategory();
        String firstName = first != null ? first.getName() : null;
        model.items.CategoryListItem second = ((CategoryCartItem) b).getCategory();
        return delegate.compare(firstName, second != null ? second.getName() : null);
    }
}
