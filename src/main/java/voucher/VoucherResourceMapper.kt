package voucher

import app.util.toVoucherCredit
import cz.ixlatia.app.models.voucher.Voucher
import cz.ixlatia.domain.common.Resource

object VoucherResourceMapper : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        p1 as Resource<Voucher>

        // Keeps the Resource state and converts only the payload; a null voucher stays null, and
        // an error's source, message and code carry over unchanged.
        return when (p1) {
            is Resource.Success -> Resource.Success(
                p1.data?.toVoucherCredit()
            )
            is Resource.Processing -> Resource.Processing(
                p1.data?.toVoucherCredit()
            )
            is Resource.Error -> Resource.Error(
                resourceSource = p1.source,
                message = p1.message,
                data = p1.data?.toVoucherCredit(),
                code = p1.type
            )
        }
    }
}
