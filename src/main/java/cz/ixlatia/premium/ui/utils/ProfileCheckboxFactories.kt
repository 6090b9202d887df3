package cz.ixlatia.premium.ui.utils

/** The premium profile's limit checkboxes (a limit's orders used and left). */
typealias CheckboxItemFactory = PremiumLimitCheckBoxFactory

/** The premium profile's gift-box order checkboxes (orders made and still needed). */
typealias GiftBoxOrderAdapter = GiftBoxCheckboxFactory
