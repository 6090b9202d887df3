/*
 * Holds closed item ids as version 1 of ClosedItems; items default to an empty list and version to
 * V1.
 */
package cz.ixlatia.app.models.announcement

import com.fasterxml.jackson.annotation.JsonProperty

data class ClosedItemsV1(
    @JsonProperty("items") val items: List<Long> = emptyList(),
    @JsonProperty("version") override val version: Int = V1
) : ClosedItems {

    constructor(items: List<Long> = emptyList()) : this(items, V1)

    companion object {
        private const val V1 = 1
    }
}
