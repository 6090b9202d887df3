/*
 * Holds the top-up form inputs: amount, chosen provider and conditions checkbox, starting empty
 * and unchecked.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.domain.model.mealVouchers.VoucherProvider

data class ViewConfig(
    val amount: Double = 0.0,
    val selectedProvider: VoucherProvider? = null,
    val conditionsChecked: Boolean = false,
)
