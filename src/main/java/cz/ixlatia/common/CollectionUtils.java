/*
 * Collection helpers that accept null, plus two single-method callback interfaces, so callers can
 * iterate without a null check first.
 */
package cz.ixlatia.common;

import java.util.Collection;

public final class CollectionUtils {
    /**
     * A null or empty collection returns at once without touching the consumer, so the consumer
     * may be null then.
     */
    public static <VALUE> void forEach(Collection<VALUE> collection, Consumer<VALUE> consumer) {
        if (isNullOrEmpty(collection)) {
            return;
        }
        for (final VALUE value : collection) {
            consumer.accept(value);
        }
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public interface Consumer<VALUE> {
        void accept(VALUE value);
    }

    public interface Predicate2<VALUE> {
        boolean test(VALUE value);
    }
}
