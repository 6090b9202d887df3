package cz.ixlatia.app.vm.cart;

import com.google.android.play.core.assetpacks.x0_2;

import cz.ixlatia.app.user.cart.CartItem;

import java.util.Comparator;

/**
 * Orders CartItem elements by product id through x0_2.t.
 */
public final class ProductIdComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return x0_2.t(((CartItem) a).getProductId(), ((CartItem) b).getProductId());
    }
}
