/*
 * Tracks scope qualifiers, and scopes by id, for one Koin instance, starting with a root scope.
 */
package app.di3

import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.scope.Scope

internal class ScopeRegistry(val _koin: Koin) {
   val qualifiers = HashSet<Qualifier>()
   val scopes = ConcurrentHashMap<Any, Any>()
   val rootScope = Scope(
      ROOT_SCOPE_QUALIFIER,
      ROOT_SCOPE_ID,
      true,
      _koin,
   )

   /**
    * This block runs after rootScope is built. It registers the root qualifier and stores the root
    * scope under its id, so both collections start out holding the root entry.
    */
   init {
      qualifiers += rootScope.scopeQualifier
      scopes[rootScope.id] = rootScope
   }

   companion object {
      private val ROOT_SCOPE_ID = "_root_"
      val ROOT_SCOPE_QUALIFIER = StringQualifier(ROOT_SCOPE_ID)
   }
}
