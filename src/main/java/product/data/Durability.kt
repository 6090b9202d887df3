/*
 * A product's shelf life: a fixed expiry date, unlimited, or optional average and minimum
 * durability values.
 */
package product.data

import java.util.Date

sealed class Durability {
    data class BestBefore(val expirationDate: Date) : Durability()
    object Unlimited : Durability()
    data class Standard(val avgDurability: Int?, val minDurability: Int?) : Durability()
}
