/*
 * Pairs a voucher provider with whether the UI shows it as selected.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.domain.model.mealVouchers.VoucherProvider

data class SelectableVoucherProvider(
    val provider: VoucherProvider,
    val isSelected: Boolean,
)
