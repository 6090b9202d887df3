package cz.ixlatia.app.vm

// Failures while clearing the cache are ignored.
internal suspend fun IxlatiaViewModel.clearDBCache() {
    // runCatching catches every Throwable, so no deleteAll failure reaches the caller.
    runCatching {
        featureFlags.cache.database.cacheItemDao().deleteAll()
    }
}
