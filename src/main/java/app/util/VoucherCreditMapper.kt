package app.util

import cz.ixlatia.app.models.voucher.Voucher
import vouchers.VoucherResult

/**
 * Missing credits count as none and a missing message as an empty one.
 */
fun Voucher.toVoucherCredit(): VoucherResult = VoucherResult(credits ?: 0.0, message ?: "")
