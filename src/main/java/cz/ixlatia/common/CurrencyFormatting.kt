package cz.ixlatia.common

/** [CurrencyFormatter.formatPrice] as a top-level call, the form the premium screens use. */
fun formatPrice(amount: Double, currency: String?): String = CurrencyFormatter.formatPrice(amount, currency)

/** [CurrencyFormatter.formatAmount] as a top-level call. */
fun formatAmount(amount: Double): String = CurrencyFormatter.formatAmount(amount)

/** [CurrencyFormatter.getCurrencySymbolByLocale] as a top-level call. */
fun getCurrencySymbolByLocale(code: String?): String = CurrencyFormatter.getCurrencySymbolByLocale(code)
