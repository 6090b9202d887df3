package app.membership

/** The membership period, written once in `membership`. */
typealias MembershipModel = membership.MembershipModel

/** The paying card shown in the profile header is the domain's card. */
typealias CardInfo = cz.ixlatia.domain.model.CardInfo
