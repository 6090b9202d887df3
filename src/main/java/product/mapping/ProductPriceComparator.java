/*
 * Orders ProductPrice objects ascending by the value from getPrice().getPrice(), using
 * compareValues, which places null before any value.
 */
package product.mapping;


import cz.ixlatia.domain.model.product.ProductPrice;

import java.util.Comparator;

public final class ProductPriceComparator <T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to ProductPrice, so any other type throws ClassCastException.
        // For prices 10 and 20 the result is negative.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ProductPrice) a).getPrice().getPrice(), ((ProductPrice) b).getPrice().getPrice());
    }
}
