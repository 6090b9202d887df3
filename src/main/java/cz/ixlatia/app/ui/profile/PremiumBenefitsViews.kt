package cz.ixlatia.app.ui.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.PremiumBenefitsBinding

// The premium row's views (the banner layout's inflated form of PremiumBenefitsBinding) under the
// names UserPremiumViewHolder reads them by.

internal val PremiumBenefitsBinding.buttonPrimary get() = button

internal val PremiumBenefitsBinding.buttonSecondary get() = secondaryButton

internal val PremiumBenefitsBinding.recyclerView get() = list as RecyclerView

internal val PremiumBenefitsBinding.uspBoxTitle get() = title as TextView

internal val PremiumBenefitsBinding.uspBoxMessage get() = message as TextView
