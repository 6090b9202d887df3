/*
 * Contract for redeeming a voucher request, returning a raw-typed Flowable.
 */
package cz.ixlatia.app.repositories;

import cz.ixlatia.app.models.voucher.VoucherRequest;

public interface VoucherRepository {
    io.reactivex.Flowable redeemVoucher(VoucherRequest voucherRequest);
}
