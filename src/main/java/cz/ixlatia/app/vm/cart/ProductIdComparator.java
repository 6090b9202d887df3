/*
 * Gives ascending product id order. Items that share a product id compare equal, so their relative
 * order is left to the sort.
 */
package cz.ixlatia.app.vm.cart;


import cz.ixlatia.app.user.cart.CartItem;

import java.util.Comparator;

/**
 * Orders CartItem elements by product id through kotlin.comparisons.ComparisonsKt.compareValues.
 */
public final class ProductIdComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // Both ids are boxed for compareValues, and a non-CartItem argument throws
        // ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((CartItem) a).getProductId(), ((CartItem) b).getProductId());
    }
}
