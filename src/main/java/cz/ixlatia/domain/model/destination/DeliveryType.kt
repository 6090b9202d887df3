package cz.ixlatia.domain.model.destination

/**
 * Distinct from Type: pickup here is PICKUP_POINT, while Type uses IXLATIA_POINT.
 */
enum class DeliveryType {
    COURIER, PICKUP_POINT, UNKNOWN
}
