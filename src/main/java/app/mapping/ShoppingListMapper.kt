/*
 * Translates shopping-list response DTOs into domain models, and turns a domain product selection
 * into a request DTO. toShoppingList drives private helpers for type, settings, info, actions and
 * products. Absent nested settings or info objects stay null, and enum values marked UNKNOWN
 * become null instead of a domain constant. The reverse mapping toProductItemDto is independent of
 * the rest and copies fields, reducing the product source to its name.
 */
package app.mapping

import cz.ixlatia.api.dto.request.shopinglists.ShoppingListProductItemDto
import cz.ixlatia.api.dto.response.shoppinglists.ShoppingListDto
import cz.ixlatia.domain.model.shoppinglists.ProductForShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingListAction
import cz.ixlatia.domain.model.shoppinglists.ShoppingListInfo
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductInfo
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettings
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.domain.model.shoppinglists.ShoppingListType
import cz.ixlatia.api.dto.response.shoppinglists.ShoppingListSettingsDayOfWeekDto
import cz.ixlatia.api.dto.response.shoppinglists.ShoppingListSettingsDto
import cz.ixlatia.api.dto.response.shoppinglists.ShoppingListInfoDto
import cz.ixlatia.api.dto.response.shoppinglists.ShoppingListTypeDto
import cz.ixlatia.api.dto.response.shoppinglists.ShoppingListActionDto
import cz.ixlatia.api.dto.response.shoppinglists.ShoppingListProductInfoDto

/**
 * Only name is defaulted to ""; type may come out null, and actions uses mapNotNull so unknown
 * actions are dropped, e.g. [RENAME, UNKNOWN, SHARE] yields [RENAME, SHARE], while products keep
 * their full count and order.
 */
fun ShoppingListDto.toShoppingList(): ShoppingList = ShoppingList(
    id = id,
    type = type.toShoppingListType(),
    name = name.orEmpty(),
    settings = settings?.toShoppingListSettings(),
    info = info?.toShoppingListInfo(),
    actions = actions.mapNotNull { it.toShoppingListAction() },
    products = products.map { it.toShoppingListProductInfo() },
    readOnly = readOnly,
    shared = shared
)

/**
 * Returning null for UNKNOWN means the domain list carries no type rather than a placeholder
 * constant.
 */
private fun ShoppingListTypeDto.toShoppingListType(): ShoppingListType? = when (this) {
    ShoppingListTypeDto.GENERAL -> ShoppingListType.GENERAL
    ShoppingListTypeDto.ROUTINE -> ShoppingListType.ROUTINE
    ShoppingListTypeDto.UNKNOWN -> null
}

/**
 * The DTO's repeatInterval becomes repeatDay; a missing interval and an UNKNOWN day both end up as
 * a null repeatDay, so the two cases look the same after mapping.
 */
private fun ShoppingListSettingsDto.toShoppingListSettings(): ShoppingListSettings = ShoppingListSettings(
    repeatDay = repeatInterval?.toShoppingListSettingsDayOfWeek(),
    lastInsert = lastInsert,
    removedFromCart = removedFromCart
)

/**
 * The seven days map one-to-one; with no else branch, a new DTO day must be added here before this
 * compiles.
 */
private fun ShoppingListSettingsDayOfWeekDto.toShoppingListSettingsDayOfWeek(): ShoppingListSettingsDayOfWeek? = when (this) {
    ShoppingListSettingsDayOfWeekDto.MONDAY -> ShoppingListSettingsDayOfWeek.MONDAY
    ShoppingListSettingsDayOfWeekDto.TUESDAY -> ShoppingListSettingsDayOfWeek.TUESDAY
    ShoppingListSettingsDayOfWeekDto.WEDNESDAY -> ShoppingListSettingsDayOfWeek.WEDNESDAY
    ShoppingListSettingsDayOfWeekDto.THURSDAY -> ShoppingListSettingsDayOfWeek.THURSDAY
    ShoppingListSettingsDayOfWeekDto.FRIDAY -> ShoppingListSettingsDayOfWeek.FRIDAY
    ShoppingListSettingsDayOfWeekDto.SATURDAY -> ShoppingListSettingsDayOfWeek.SATURDAY
    ShoppingListSettingsDayOfWeekDto.SUNDAY -> ShoppingListSettingsDayOfWeek.SUNDAY
    ShoppingListSettingsDayOfWeekDto.UNKNOWN -> null
}

/**
 * Only nextRun is carried over, unchanged and without a default.
 */
private fun ShoppingListInfoDto.toShoppingListInfo(): ShoppingListInfo = ShoppingListInfo(
    nextRun = nextRun
)

/**
 * The null result for UNKNOWN is what lets mapNotNull in toShoppingList filter out unrecognised
 * actions.
 */
private fun ShoppingListActionDto.toShoppingListAction(): ShoppingListAction? = when (this) {
    ShoppingListActionDto.RENAME -> ShoppingListAction.RENAME
    ShoppingListActionDto.DELETE -> ShoppingListAction.DELETE
    ShoppingListActionDto.CONVERT_TO_ROUTINE -> ShoppingListAction.CONVERT_TO_ROUTINE
    ShoppingListActionDto.SHARE -> ShoppingListAction.SHARE
    ShoppingListActionDto.UNKNOWN -> null
}

/**
 * Product fields are copied as they are, with no defaults applied.
 */
private fun ShoppingListProductInfoDto.toShoppingListProductInfo(): ShoppingListProductInfo = ShoppingListProductInfo(
    id = id,
    amount = amount,
    isAvailable = isAvailable
)

/**
 * A null source is sent as a null source field; otherwise only its sourceName string goes into the
 * request.
 */
fun ProductForShoppingList.toProductItemDto() = ShoppingListProductItemDto(
    productId = productId,
    amount = amount,
    source = source?.sourceName
)
