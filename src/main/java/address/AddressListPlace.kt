/*
 * Holds one identifiable place entry with its destination type, two text lines (the second
 * optional), a checked flag, its address and a store-aware payload.
 */
package address

import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.IStoreAware
import cz.ixlatia.app.vm.address.vo.AddressVo

data class AddressListPlace<T : IStoreAware>(
    override val id: Number,
    val type: Destination.Type,
    val firstLine: String,
    val secondLine: String?,
    val checked: Boolean,
    val address: AddressVo,
    val data: T
) : Identifiable
