package cz.ixlatia.common

/** The symbol of this currency code; without a code, the Czech crown's. */
val String?.currencySymbolOrCzk: String
    get() = CurrencyFormatter.getCurrencySymbol(this ?: "CZK")
