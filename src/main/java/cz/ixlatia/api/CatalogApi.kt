package cz.ixlatia.api

import okhttp3.Cache

/**
 * The catalogue service: categories, their components and filters through CategoryApi2, listings
 * that must not come from the HTTP cache through CategoryApi3 (on the "retrofit_no_cache" client),
 * and the HTTP cache itself, whose entries the product-id source drops.
 */
class CatalogApi(val api: CategoryApi2, val uncachedApi: CategoryApi3, val httpCache: Cache) : ApiRepositoryBase()
