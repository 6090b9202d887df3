/*
 * Turns any throwable into a Voucher Error resource with source THROWABLE, its localized message
 * and no data.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.app.models.voucher.Voucher
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

val ThrowableToErrorResourceMapperB: (Throwable) -> Resource<Voucher?> =
    {
        Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)
    }
