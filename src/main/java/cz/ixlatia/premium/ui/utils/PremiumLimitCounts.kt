package cz.ixlatia.premium.ui.utils

import app.landing.PremiumLimitVo

/** The limit's counts under the names the checkbox factory reads. */
val PremiumLimitVo.totalCount: Int get() = total

val PremiumLimitVo.remainingCount: Int get() = remaining
