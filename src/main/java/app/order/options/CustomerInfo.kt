package app.order.options

/** The checkout's customer contact and company details: `CustomerInfoData`. */
typealias CustomerInfo = CustomerInfoData
