package premiumitems

/** The premium profile's savings row. */
typealias SavingsVo = app.landing.PremiumSavings
