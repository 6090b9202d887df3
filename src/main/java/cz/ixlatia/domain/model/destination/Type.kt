/*
 * Kinds of destination; Destination.display shows the address display only for COURIER.
 */
package cz.ixlatia.domain.model.destination

enum class Type {
    COURIER, IXLATIA_POINT, UNKNOWN;
}
