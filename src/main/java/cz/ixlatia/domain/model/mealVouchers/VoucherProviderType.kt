/*
 * Enumerates the three provider kinds that a voucher provider can have.
 */
package cz.ixlatia.domain.model.mealVouchers

enum class VoucherProviderType {
    SODEXO,
    BY_ADYEN,
    UNKNOWN;
}
