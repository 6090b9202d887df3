package adyen

/** What the premium profile's card change opens the drop-in with: the payment methods and the price. */
typealias BundleRepository = payments.PaymentRequest
