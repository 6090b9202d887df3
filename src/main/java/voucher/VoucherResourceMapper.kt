/*
 * Acts as a function object that converts a voucher resource into a resource of voucher credit
 * while keeping the resource's state.
 */
package voucher

import app.util.toVoucherCredit
import cz.ixlatia.app.models.voucher.Voucher
import cz.ixlatia.domain.common.Resource

object VoucherResourceMapper : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only the Resource type itself is checked at runtime, because the Voucher type argument
        // is erased.
        val resource = p1 as Resource<Voucher>

        // Each branch rebuilds the same state with converted data, a null payload stays null, and
        // an error keeps its source, message and type.
        return when (resource) {
            is Resource.Success -> Resource.Success(
                resource.data?.toVoucherCredit()
            )
            is Resource.Processing -> Resource.Processing(
                resource.data?.toVoucherCredit()
            )
            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.toVoucherCredit(),
                type = resource.type
            )
        }
    }
}
