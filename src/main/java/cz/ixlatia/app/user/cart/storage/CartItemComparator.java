package cz.ixlatia.app.user.cart.storage;


import java.util.Comparator;

/**
 * Orders cart change cache items by their updated value, ascending, through Kotlin's
 * compareValues, which puts null values first.
 */
public final class CartItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((CartItemChangeCacheItem) obj).getUpdated(), ((CartItemChangeCacheItem) obj2).getUpdated());
    }
}
