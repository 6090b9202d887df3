package app.premium.model

/** The membership period, written once in `membership`. */
typealias MembershipModel = membership.MembershipModel

/** The profile's card is the domain's card. */
typealias CardInfo = cz.ixlatia.domain.model.CardInfo

/** What the membership screen shows: its rows, the date the membership runs to and the chosen period. */
typealias PremiumItems = membership.MembershipData
