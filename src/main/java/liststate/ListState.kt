package liststate

/** The pricing variant (A/B test) a screen's product tiles show their prices in. */
typealias ListState = cz.ixlatia.domain.model.abtest.PricingVariantEnum
