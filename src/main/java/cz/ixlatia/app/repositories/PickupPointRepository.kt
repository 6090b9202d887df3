package cz.ixlatia.app.repositories

/** The pickup points with their delivery times: the name the repository module and its callers give [DeliveryTimesCache]. */
typealias PickupPointRepository = DeliveryTimesCache
