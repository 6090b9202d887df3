package cz.ixlatia.app.vm.cart;

import java.util.Comparator;

/**
 * Orders CategoryCartItem elements by their category's b field, using the comparator passed in.
 */
public final class ItemNameComparator<T> implements Comparator {
    public final Comparator delegate;

    public ItemNameComparator(zs.a_2 comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        // A null category passes null to the delegate, so the delegate has to accept nulls. Other
        // element types throw ClassCastException.
        ur.a_2 first = ((CategoryCartItem) a).category;
        String firstName = first != null ? first.b : null;
        ur.a_2 second = ((CategoryCartItem) b).category;
        return delegate.compare(firstName, second != null ? second.b : null);
    }
}
