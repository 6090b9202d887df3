/*
 * Wraps a list of Order values, which is empty by default.
 */
package cz.ixlatia.app.models.order

data class Orders(
	val orders: List<Order> = emptyList()
)
