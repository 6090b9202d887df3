/*
 * Splits benefits into primary and secondary lists, both empty by default.
 */
package cz.ixlatia.domain.model.onlineVouchers

data class VoucherBenefits(
    val primary: List<VoucherBenefit> = emptyList(),
    val secondary: List<VoucherBenefit> = emptyList(),
)
