package product.mapping;

import com.google.android.play.core.assetpacks.x0_2;

import cz.ixlatia.domain.model.product.ProductPrice;

import java.util.Comparator;

/**
 * Orders ProductPrice elements by their nested price; other element types throw
 * ClassCastException.
 */
public final class ProductPriceComparator <T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return x0_2.t(((ProductPrice) a).getPrice().getPrice(), ((ProductPrice) b).getPrice().getPrice());
    }
}
