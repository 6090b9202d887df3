package app.di3

import geo.Koin
import qualifier.Qualifier
import qualifier.StringQualifier
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.scope.e_2

internal class ScopeRegistry(val _koin: Koin) {
   val qualifiers = HashSet<Qualifier>()
   val scopes = ConcurrentHashMap<Any, Any>()
   /**
    * rootScope must be declared before the init block, which reads it.
    */
   val rootScope = e_2(
      ROOT_SCOPE_QUALIFIER,
      ROOT_SCOPE_ID,
      true,
      _koin,
   )

   /**
    * Registers the root scope's qualifier and id, so the root scope is present from construction.
    */
   init {
      qualifiers += rootScope.a
      scopes[rootScope.b] = rootScope
   }

   companion object {
      private val ROOT_SCOPE_ID = "_root_"
      val ROOT_SCOPE_QUALIFIER = StringQualifier(ROOT_SCOPE_ID)
   }
}
