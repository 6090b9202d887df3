/*
 * Exposes the current bottom sheet message as a stream, plus a call that acknowledges a message by
 * its type; both wrap results in Resource.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import io.reactivex.Flowable

interface BottomSheetMessageRepository {
    /**
     * The Resource content is nullable, so an item can carry no message.
     */
    val bottomSheetMessage: Flowable<Resource<BottomSheetMessage?>>
    fun acknowledgeBottomSheetMessage(type: BottomSheetMessageType): Flowable<Resource<ResponseStatus?>>
}
