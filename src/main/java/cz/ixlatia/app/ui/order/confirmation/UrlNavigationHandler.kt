/*
 * Opens the given URL in the app's web destination, with the clearCache argument set to true.
 */
package cz.ixlatia.app.ui.order.confirmation

import cz.ixlatia.app.AppNavDirections

class UrlNavigationHandler(private val fragment: OrderSuccessFragment) : (String) -> Unit {
  override fun invoke(url: String) {
    fragment.navController().navigate(
      AppNavDirections.ActionToWeb(url).apply {
        arguments["clearCache"] = true
      }
    )
  }
}
