package cz.ixlatia.cache;

import java.util.ArrayList;
import java.util.Date;

import kotlin.coroutines.d_2;

import kotlinx.coroutines.flow.w0_2;

import kotlin.Unit;

public interface CacheItemDao {
    Object count(d_2<? super Integer> continuation);

    Object deleteByHash(String hash, d_2<? super Unit> continuation);

    w0_2 getByHashSince(String hash, Date date);

    w0_2 getByHashesSince(ArrayList hashes, Date date);

    /**
     * Varargs, so a single call can insert several items, or none.
     */
    void insert(CacheItem... items);
}
