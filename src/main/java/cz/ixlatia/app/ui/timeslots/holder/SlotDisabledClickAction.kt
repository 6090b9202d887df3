package cz.ixlatia.app.ui.timeslots.holder

/**
 * A tap on a disabled slot row: the row's slot still goes to the holder's listener, which is what
 * [PremiumTrialClickAction] does, under the name `TimeslotListItemAdapter` gives it.
 */
typealias SlotDisabledClickAction = PremiumTrialClickAction
