/*
 * Copies a voucher DTO's message and credits into the app's Voucher.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.voucher.VoucherDto
import cz.ixlatia.app.models.voucher.Voucher

fun VoucherDto.toVoucher(): Voucher = Voucher(message = message, credits = credits)
