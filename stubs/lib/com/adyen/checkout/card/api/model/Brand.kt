// Stands in for Adyen Checkout's Brand (com.adyen.checkout:card), which no version served here
// provides: of a card brand only the policy type for its CVC and expiry date fields.
package com.adyen.checkout.card.api.model

class Brand {
    /** Whether a card field must be filled, may be filled, or is hidden. */
    enum class FieldPolicy { REQUIRED, OPTIONAL, HIDDEN }
}
