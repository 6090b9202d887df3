package filter

import cz.ixlatia.domain.model.FilterSelectedOption

/**
 * A selected filter option as the API's filters list takes it: "key:value" (for example
 * "brand:Acme" or "tags:in-stock").
 */
fun FilterSelectedOption.toDTO(): String = "$key:$value"
