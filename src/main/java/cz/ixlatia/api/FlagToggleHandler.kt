/*
 * Sends each boolean to isRestrictedZone of ApiClientConfig resolved from scope.
 */
package cz.ixlatia.api

import org.koin.core.scope.Scope

class FlagToggleHandler(private val scope: Scope) : (Boolean) -> Unit {
  override fun invoke(boolValue: Boolean) {
    scope.get<ApiClientConfig>().isRestrictedZone.onNext(boolValue)
  }
}
