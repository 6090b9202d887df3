package app.storage.search;

/**
 * Write operations on search history: remove every entry, or keep only the ten most recently
 * updated.
 */
public abstract class SearchHistoryDao {
    public abstract void clearAll();

    public abstract void trimToLimit();
}
