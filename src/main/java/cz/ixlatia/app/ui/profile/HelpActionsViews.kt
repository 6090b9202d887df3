package cz.ixlatia.app.ui.profile

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sezamo.app.R
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.model.config.OpenTimes
import viewbinding.HelpActionsBinding

// The help row's views and data under the names HelpActionsViewHolder reads them by.

internal val HelpActionsBinding.helpPhone: TextView get() = ViewCompat.requireViewById<TextView>(root, R.id.helpPhone)

internal val HelpActionsBinding.helpEmail: TextView get() = ViewCompat.requireViewById<TextView>(root, R.id.helpEmail)

internal val HelpActionsBinding.helpWhatsApp: View get() = ViewCompat.requireViewById<View>(root, R.id.helpWhatsApp)

/** The e-mail address. */
internal val CustomerCare.unit get() = email

/** The phone number. */
internal val CustomerCare.imageUrl get() = phone

/** The phone line's opening times. */
internal val CustomerCare.categories get() = openTimes

/** The WhatsApp number; null when there is none. */
internal val CustomerCare.description get() = whatsApp

internal val OpenTimes.phoneLabel get() = openDays

internal val OpenTimes.phoneNumber get() = from

internal val OpenTimes.phoneNote get() = to
