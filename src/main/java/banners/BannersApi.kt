package banners

/** The banners API that BannersApiSingleDefinition creates is the order-success banners' [orders.OrderApi]. */
typealias BannersApi = orders.OrderApi
