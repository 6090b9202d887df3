package cz.ixlatia.app.repositories.impl

/**
 * The voucher redemption's subscribe hook: the customer's session is reset, since a redeemed
 * voucher changes what the server holds for the customer ([CacheRefreshAction], which has no caller, does
 * the same per result). The subscription it receives is not used.
 */
class CacheRefresher(private val repository: VoucherRepositoryImpl) : (Any?) -> Any? {
    override fun invoke(subscription: Any?): Any? {
        repository.auth.getSession().reset()
        return Unit
    }
}
