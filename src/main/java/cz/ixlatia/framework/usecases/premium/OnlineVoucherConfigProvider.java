/*
 * Supplies the online voucher premium config as a Flowable stream of OnlineVoucherPremiumConfig
 * values.
 */
package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig;

import io.reactivex.Flowable;

public interface OnlineVoucherConfigProvider {
    Flowable<OnlineVoucherPremiumConfig> getVoucherConfig();
}
