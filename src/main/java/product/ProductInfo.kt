package product

import cz.ixlatia.domain.model.config.CustomerCare

/** The help row's data under the name its holder uses: the customer care config (contacts, opening times, WhatsApp). */
typealias ProductInfo = CustomerCare
