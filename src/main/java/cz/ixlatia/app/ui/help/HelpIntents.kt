package cz.ixlatia.app.ui.help

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with the number filled in. */
fun Context.openDialer(phone: String?) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.orEmpty()}")))

/** Opens a new e-mail to the address. */
fun Context.openEmail(email: String?) = startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email.orEmpty()}")))

/** Opens a WhatsApp chat with the number (digits only, as wa.me takes them). */
fun Context.openWhatsApp(number: String) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.filter(Char::isDigit))))
