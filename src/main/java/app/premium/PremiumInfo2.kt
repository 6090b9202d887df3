package app.premium

/** The premium state the premium mapper builds is the premium screens' [premium.PremiumInfoVoImpl]. */
typealias PremiumInfo2 = premium.PremiumInfoVoImpl
