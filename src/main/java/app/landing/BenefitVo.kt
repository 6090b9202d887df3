package app.landing

/** The membership screen's name for a benefit row (PremiumMapper.mapBenefits builds them). */
typealias BenefitVo = Benefit
