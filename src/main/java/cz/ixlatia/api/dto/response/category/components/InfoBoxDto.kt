package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.category.ComponentTypeDto

/**
 * Info box panel — icon, title, content, optional button and link.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InfoBoxDto(
    @JsonProperty("categoryId")
    val categoryId: Long,

    @JsonProperty("categoryType")
    val type: String,

    @JsonProperty("componentType")
    val componentType: ComponentTypeDto = ComponentTypeDto.INFO_BOX,

    @JsonProperty("id")
    val id: Int,
    @JsonProperty("title")
    val title: String?,

    @JsonProperty("description")
    val content: String?,

    @JsonProperty("icon")
    val icon: String?,
    @JsonProperty("backgroundImage")
    val backgroundImage: String?,
    @JsonProperty("backgroundColor")
    val backgroundColor: String?,

    @JsonProperty("buttonText")
    val buttonLabel: String?,

    @JsonProperty("labelText")
    val labelText: String?,
    @JsonProperty("link")
    val link: String?,
    @JsonProperty("textColor")
    val textColor: String?,
)
