package orders

/** The order API under the name AppModules imports; its order-success banners are what RemoteOrderSource reads. */
typealias OrderApi = cz.ixlatia.api.OrderApi
