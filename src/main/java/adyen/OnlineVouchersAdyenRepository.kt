package adyen

import cz.ixlatia.domain.repository.AdyenPaymentProxy
import cz.ixlatia.framework.repositories.AdyenRepositoryBase

/** The online vouchers' drop-in calls, passed to the vouchers' payment proxy. */
internal class OnlineVouchersAdyenRepository(paymentProxy: AdyenPaymentProxy) : AdyenRepositoryBase(paymentProxy)
