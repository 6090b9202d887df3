package app.order.options

/** The courier section's note, tip and call choice: the courier section's code names CourierInfoData so. */
typealias CourierInfo = CourierInfoData
