// Stands in for Adyen Checkout's ActionComponentData (com.adyen.checkout:components-core), which no
// version served here provides: what an action step hands back (its payment data and details).
package com.adyen.checkout.components

import org.json.JSONObject

class ActionComponentData(var paymentData: String? = null, var details: JSONObject? = null)
