package cache

/**
 * A key of an in-memory cache; keys are compared with equals, so data classes fit.
 */
interface CacheKeyBase
