package mapping

import cz.ixlatia.app.ui.timeslots.RestrictedProduct
import cz.ixlatia.domain.model.slots.Restriction

/** A day's restriction as the slot screen lists it; [isRemovingEnabled] comes from the time-slot config. */
internal fun Restriction.toRestrictionItem(isRemovingEnabled: Boolean) = cz.ixlatia.app.ui.timeslots.Restriction(
    message = message,
    products = products.map { RestrictedProduct(it.id, it.name, it.imageUrl, it.description, it.actions, isRemovingEnabled) },
)
