package cz.ixlatia.premium.ui.utils

import app.landing.PremiumLimit2

/** The limit's counts under the names the checkbox factory reads. */
val PremiumLimit2.totalCount: Int get() = total

val PremiumLimit2.remainingCount: Int get() = remaining
