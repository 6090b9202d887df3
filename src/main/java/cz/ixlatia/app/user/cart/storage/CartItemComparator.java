package cz.ixlatia.app.user.cart.storage;

import com.google.android.play.core.assetpacks.x0_2;

import java.util.Comparator;

public final class CartItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders by the updated field; both arguments must be CartItemChangeCacheItem or the cast
        // throws.
        return x0_2.t(((CartItemChangeCacheItem) obj).updated, ((CartItemChangeCacheItem) obj2).updated);
    }
}
