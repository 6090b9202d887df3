/*
 * Turns a list of users into an Optional of its first element; an empty list passes null to
 * toOptional.
 */
package cz.ixlatia.app.user

import app.checkout.model.UserEntity
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

object FirstUserOptionalMapper : (List<UserEntity>) -> Optional<UserEntity> {

    override fun invoke(userSingle: List<UserEntity>): Optional<UserEntity> =
        userSingle.firstOrNull().toOptional()
}
