/*
 * Exposes the bottom-sheet message stream and its acknowledgement as a thin pass-through: both
 * calls return the repository's Flowable unchanged, so caching, threading and error handling are
 * whatever the repository provides.
 */
package bottomsheet2

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import cz.ixlatia.domain.repository.BottomSheetMessageRepository
import io.reactivex.Flowable

internal class BottomSheetMessageProviderImpl(
    private val repository: BottomSheetMessageRepository
) : BottomSheetMessageProvider {
    override fun getBottomSheetMessage(): Flowable<Resource<BottomSheetMessage?>> {
        return repository.bottomSheetMessage
    }

    /**
     * The message type is passed straight through to the repository.
     */
    override fun acknowledgeBottomSheetMessage(type: BottomSheetMessageType): Flowable<Resource<ResponseStatus?>> {
        return repository.acknowledgeBottomSheetMessage(type)
    }
}
