package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent

/**
 * The slot list's rows as [TimeSlotRowsAdapter] names them: [TimeslotUiModel], whose seven kinds
 * are its seven row kinds. The properties below give the rows' fields under the names the
 * adapter reads.
 */
typealias TimeSlots = TimeslotUiModel

/** The screen's mode. */
internal val TimeslotUiModel.Express.state: TimeSlotsEvent get() = mode

internal val TimeslotUiModel.Express.usualDeliveryTime: String? get() = usualDelivery

/** The express delivery message, put into the row's "Express delivery %s" title. */
internal val TimeslotUiModel.Express.label: String? get() = deliveryMessage

internal val TimeslotUiModel.AddressSlotGroup.state: TimeSlotsEvent get() = mode

internal val TimeslotUiModel.AddressSlotGroup.hasPremium: Boolean get() = premiumActive

/** A star user has had the premium trial. */
internal val TimeslotUiModel.AddressSlotGroup.isPremiumTrialUsed: Boolean get() = isStar

internal val TimeslotUiModel.AddressSlotGroup.canTryPremium: Boolean get() = isPremiumPromotingEnabled

internal val TimeslotUiModel.Footer.showEcoInfo: Boolean get() = showEcoSlot

internal val TimeslotUiModel.Restrictions.message: String? get() = summary

/** The severity: 1 while the day still has slots, 2 when it has none. */
internal val TimeslotUiModel.Restrictions.type: Int get() = severity

internal val TimeslotUiModel.Restrictions.products: List<RestrictedProduct> get() = restrictions

internal val TimeslotUiModel.QuarterSlot.premiumActive: Boolean get() = isPremiumActive
