/*
 * A list of order summaries, empty when none is given.
 */
package orders

data class OrdersVo(val orders: List<OrderVo> = emptyList())
