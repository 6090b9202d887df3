/*
 * Collapses a list of cart changes into one change per product and price pair. The first change
 * for a pair is copied into a map, and each later change for that pair folds its amount and type
 * into that copy, so the caller's change objects are left untouched. The map keeps insertion
 * order, so the result lists merged changes in the order their pairs first appeared.
 */
package cz.ixlatia.app.user.cart

object CartItemChangeMerger : (List<CartItemChange>) -> List<CartItemChange> {
    override fun invoke(cartItemChanges: List<CartItemChange>): List<CartItemChange> {
        val map = mutableMapOf<String, CartItemChange>()
        cartItemChanges.forEach { change ->
            val productId = change.productId
            val priceId = change.priceId
            // Joins both ids with an underscore, so product 12 with price 7 becomes "12_7".
            val key = "${productId}_$priceId"
            if (!map.containsKey(key)) {
                // Stores a copy rather than the change itself, because later branches mutate
                // amount and type in place.
                map[key] = CartItemChange(
                    id = change.id,
                    productId = productId,
                    name = change.name,
                    imageUrl = change.imageUrl,
                    priceId = priceId,
                    amount = change.amount,
                    type = change.type,
                    changeId = change.changeId,
                    source = change.source,
                    updated = change.updated
                )
            } else {
                val oldChange = map[key]
                val oldType = oldChange?.type
                // An entry whose stored type is null is left as it is, so every later change for
                // that key is skipped.
                if (oldChange != null && oldType != null) {
                    // The later type decides how amounts combine: ADD 2 then ADD 3 gives 5, SET
                    // 2 then ADD 3 gives SET 5, REMOVE then ADD 3 gives SET 3, and REMOVE gives 0.
                    if (oldType == CartChangeType.Remove && change.type == CartChangeType.Modify) oldChange.amount = 0
                    when (change.type) {
                        CartChangeType.Remove -> {
                            oldChange.amount = 0
                        }

                        CartChangeType.SetAvailable -> {
                            oldChange.amount = change.amount
                        }

                        CartChangeType.Modify -> {
                            oldChange.amount += change.amount
                        }

                        else -> {}
                    }
                    // Types outside the three handled ones keep the stored amount but still
                    // replace the stored type.
                    oldChange.type = change.type
                    // An ADD after a SET or REMOVE stays a SET.
                    if (change.type == CartChangeType.Modify &&
                        (oldType == CartChangeType.Remove || oldType == CartChangeType.SetAvailable)
                    ) oldChange.type = CartChangeType.SetAvailable
                }
            }
        }
        return map.values.toList()
    }
}
