package app.landing

/** A premium limit as the profile shows it is the domain's limit (enabled, remaining, total). */
typealias PremiumLimitVo = cz.ixlatia.domain.model.premium.PremiumLimit
