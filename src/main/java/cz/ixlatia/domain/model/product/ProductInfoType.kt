/*
 * Names the two kinds a ProductInfoMessage can carry as its type.
 */
package cz.ixlatia.domain.model.product

enum class ProductInfoType {
    PHARMACY_INFO,
    UNKNOWN
}
