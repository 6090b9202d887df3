/*
 * Data access for CacheItem rows: deleteAll and deleteByHash are suspend functions seen from Java,
 * the hash lookups return Flows, and insert takes any number of items.
 */
package cz.ixlatia.cache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface CacheItemDao {
    Object deleteAll(Continuation<? super Integer> continuation);

    Object deleteByHash(String hash, Continuation<? super Unit> continuation);

    Flow<CacheItem> getByHashSince(String hash, Date date);

    Flow<List<CacheItem>> getByHashesSince(ArrayList<String> hashes, Date date);

    void insert(CacheItem... items);
}
