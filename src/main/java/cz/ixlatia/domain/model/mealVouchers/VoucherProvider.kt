/*
 * Describes a voucher provider by its type, an optional icon URL and an optional default amount.
 */
package cz.ixlatia.domain.model.mealVouchers

data class VoucherProvider(
    val type: VoucherProviderType,
    val iconUrl: String?,
    val amountDefault: Double?,
) {
    /**
     * Computed from the type's hash on each read, so providers with the same type get the same id.
     */
    val id: Long get() = type.hashCode().toLong()
}
