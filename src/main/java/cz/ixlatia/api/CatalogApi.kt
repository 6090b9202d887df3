package cz.ixlatia.api

/**
 * The catalogue service under the name its Koin definition and users give it: categories, their
 * components and filters through CachedCategoryApi, listings that must not come from the HTTP cache
 * through UncachedCategoryApi (on the "retrofit_no_cache" client), and the HTTP cache itself.
 */
typealias CatalogApi = CategoryService
