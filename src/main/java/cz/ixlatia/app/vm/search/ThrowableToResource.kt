/*
 * Maps a throwable to a THROWABLE Error resource that carries its localized message, so
 * onErrorReturn can end the stream with a value.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.topnavigation.TopNavigationSection

internal val ThrowableToResource = { throwable: Throwable ->
    Resource.Error<TopNavigationSection>(
        source = ErrorSource.THROWABLE,
        message = throwable.localizedMessage
    )
}
