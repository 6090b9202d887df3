package cz.ixlatia.framework.sources

/** The subcategories source under the name the sources module gives it. */
typealias SubcategoriesRemoteSourceImpl = SubcategoriesRemote

/** What the meal vouchers' remote source implements. */
typealias MealVouchersRemoteSource = PaymentApi

/** What the premium benefits' remote source implements. */
typealias PremiumBenefitsSource = PremiumBenefitsRemoteSource
