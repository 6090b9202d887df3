/*
 * Koin definition that creates a SubcategoriesCache and adds it to CacheRegistry's shared caches
 * collection before returning it.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.SubcategoriesCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object SubcategoriesCacheDefinition : Function2<Scope, ParametersHolder, SubcategoriesCache> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): SubcategoriesCache {
    val dispatcher = CacheRegistry.instance
    // Each invoke creates and adds another instance, so every call of this definition puts a new
    // cache into the collection.
    return SubcategoriesCache().also {
      // The new cache is registered in the dispatcher's shared collection.
      CacheRegistry.caches.add(it)
    }
  }
}
