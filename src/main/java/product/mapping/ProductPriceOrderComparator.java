/*
 * Sorts ProductPrice objects in ascending order of getPrice().getPrice(), using compareValues, so
 * a null price comes before every non-null price.
 */
package product.mapping;


import cz.ixlatia.domain.model.product.ProductPrice;

import java.util.Comparator;

public final class ProductPriceOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object productA, Object productB) {
        // A non-ProductPrice argument fails the cast. Equal prices give 0, so a stable sort keeps
        // their input order.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ProductPrice) productA).getPrice().getPrice(), ((ProductPrice) productB).getPrice().getPrice());
    }
}
