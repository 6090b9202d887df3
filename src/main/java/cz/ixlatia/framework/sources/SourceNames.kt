package cz.ixlatia.framework.sources

/** What the meal vouchers' remote source implements. */
typealias MealVouchersRemoteSource = PaymentApi

/** What the premium benefits' remote source implements. */
typealias PremiumBenefitsSource = PremiumBenefitsRemoteSource
