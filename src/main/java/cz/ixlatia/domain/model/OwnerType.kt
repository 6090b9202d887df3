/*
 * Enumerates two owner kinds, Product and Unknown.
 */
package cz.ixlatia.domain.model

enum class OwnerType {
    Product,
    Unknown;
}
