package cz.ixlatia.framework.sources;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps a global registry of caches that can all be cleared at once.
 */
public final class CacheRegistry {

    public static final CacheRegistry instance = new CacheRegistry();

    public static final ArrayList<AbstractCache> caches = new ArrayList();

    public static void clearCaches() {
        // Iterate over a copy so listeners may change the list while being notified
        Iterator iterator = kotlin.collections.CollectionsKt.toList(caches).iterator();

        while(iterator.hasNext()) {
            // A listener registered during this loop is not cleared until the next notification.
            AbstractCache listener = (AbstractCache)iterator.next();
            listener.clearEntries();
        }
    }
}
