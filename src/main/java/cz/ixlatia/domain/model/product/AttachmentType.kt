/*
 * Kinds of attachment; UNKNOWN stands beside the single named kind.
 */
package cz.ixlatia.domain.model.product

enum class AttachmentType {
    PHARMACY_LEAFLET, UNKNOWN
}
