package tracking

import app.analytics.TransactionItem

/** A purchased item's name under the name the purchase tracker reads it by. */
internal val TransactionItem.itemName: String? get() = name
