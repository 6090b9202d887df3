/*
 * Exposes the current user's email as an observable value, with a missing email given as an empty
 * string.
 */
package cz.ixlatia.online.vouchers.vm

import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.framework.base.BaseViewModel

class VoucherEmailViewModel(
    val onlineVoucherType: String,
    tracker: UserRepository
) : BaseViewModel() {

    val emails = cz.ixlatia.common.fromPublisher(tracker.getUser().map { it.email ?: "" })
}
