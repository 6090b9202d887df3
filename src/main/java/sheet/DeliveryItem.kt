package sheet

/**
 * A pickup point's first delivery as the pickup list shows it: the point's id and the text the
 * list shows for it (null when none is known).
 */
data class DeliveryItem(val pointId: Long, val address: String?)
