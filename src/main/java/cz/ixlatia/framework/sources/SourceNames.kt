package cz.ixlatia.framework.sources

/** What the premium benefits' remote source implements. */
typealias PremiumBenefitsSource = PremiumBenefitsRemoteSource
