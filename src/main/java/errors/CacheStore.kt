package errors

import cz.ixlatia.cache.CacheProvider

/**
 * The app's cache database (CacheProvider), as IxlatiaViewModel holds it.
 */
class CacheStore(val cache: CacheProvider)
