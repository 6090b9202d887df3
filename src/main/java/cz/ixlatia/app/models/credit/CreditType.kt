/*
 * Enumerates two constants, CREDIT and USED, with no fields or methods.
 */
package cz.ixlatia.app.models.credit

enum class CreditType {
    CREDIT, USED
}
