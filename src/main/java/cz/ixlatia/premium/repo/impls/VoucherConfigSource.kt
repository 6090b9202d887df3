package cz.ixlatia.premium.repo.impls

/**
 * The premium repository as the payment repository sees it: after a payment result its cached
 * premium info and profile are dropped, so the next reads fetch them again.
 */
interface VoucherConfigSource {
    fun clearCache()
}
