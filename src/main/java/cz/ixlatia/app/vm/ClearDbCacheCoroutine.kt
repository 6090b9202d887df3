package cz.ixlatia.app.vm

// Failures while clearing the cache are ignored.
private suspend fun IxlatiaViewModel.clearDBCache() {
    // runCatching catches every Throwable, so no deleteAll failure reaches the caller.
    runCatching {
        featureFlags.dataStore.database.cacheDao().deleteAll()
    }
}
