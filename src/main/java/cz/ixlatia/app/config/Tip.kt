/*
 * Deserializes a tip from JSON, skipping unknown keys, and presents it as a list item.
 */
package cz.ixlatia.app.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.Price

@JsonIgnoreProperties(ignoreUnknown = true)
data class Tip(
    private val id: Int,
    @JsonProperty("textFormat") val format: String? = null,
    @JsonProperty("price") val price: Price? = null,
) : ListItem {
    /**
     * Widens the private Int id to Long, so id 7 gives itemId 7L.
     */
    override val itemId: Long
        get() = id.toLong()
}
