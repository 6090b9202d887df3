/*
 * Returns a new badge adapter on each call; nothing is cached.
 */
package cz.ixlatia.app.ui.product

import cz.ixlatia.ds.components.product.ProductBadgeAdapter

object ProductComponentFactory {
    fun create() = ProductBadgeAdapter(2)
}
