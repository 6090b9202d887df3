package product

/** The monetization (sponsored placement) data a product tile hands to its listener. */
typealias ProductAction = tracking2.MonetizationInfo
