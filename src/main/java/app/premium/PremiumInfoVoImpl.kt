package app.premium

/** The premium state the premium mapper builds is the premium screens' [premium.PremiumInfoVoImpl]. */
typealias PremiumInfoVoImpl = premium.PremiumInfoVoImpl
