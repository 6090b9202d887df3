package app.storage.search;

/**
 * Write operations on search history: remove every entry, or keep only the ten most recently
 * updated.
 */
public abstract class SearchHistoryDao {
    /** Every stored phrase, newest first; emits again whenever the table changes. */
    public abstract io.reactivex.Flowable<java.util.List<model.items.SearchHistoryEntity>> getAll();

    /** Stores the phrase as searched now (an existing row is replaced), then trims the history. */
    public abstract boolean saveSearchPhrase(String phrase);

    public abstract void clearAll();

    public abstract void trimToLimit();
}
