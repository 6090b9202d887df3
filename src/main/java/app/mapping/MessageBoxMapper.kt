/*
 * Builds a category message box from its response, with an empty title when none is sent and one
 * item per data entry.
 */
package app.mapping

import cz.ixlatia.api.dto.response.homepage.components.MessageBoxDataDto
import cz.ixlatia.domain.model.category.components.CatComponent

fun MessageBoxDataDto.toMessageBox() = CatComponent.MessageBox(
    categoryId = categoryId,
    title = title ?: "",
    type = type,
    componentType = componentType.toComponentType(),
    items = data.map { CatComponent.MessageBox.Item(it.text,it.link, it.icon) }
)
