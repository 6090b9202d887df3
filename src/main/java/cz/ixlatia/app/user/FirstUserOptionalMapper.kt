package cz.ixlatia.app.user

import app.checkout.model.User2
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

object FirstUserOptionalMapper : (List<User2>) -> Optional<User2> {

    /**
     * An empty list gives an empty Optional. Only the first user is kept.
     */
    override fun invoke(userSingle: List<User2>): Optional<User2> =
        userSingle.firstOrNull().toOptional()
}
