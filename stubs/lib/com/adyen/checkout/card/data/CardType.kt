// Stands in for Adyen Checkout's CardType (com.adyen.checkout:card), which no version served here
// provides: a card scheme, named by its transaction variant ("visa", "mc", ...).
package com.adyen.checkout.card.data

data class CardType(val txVariant: String)
