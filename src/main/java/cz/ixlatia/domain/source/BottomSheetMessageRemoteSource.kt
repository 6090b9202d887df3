/*
 * Fetches a bottom sheet message and acknowledges one, each as a Single wrapping a Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import io.reactivex.Single

interface BottomSheetMessageRemoteSource {
    fun getBottomSheetMessage(): Single<Result<BottomSheetMessage>>
    /**
     * Acknowledgement is keyed by BottomSheetMessageType, not by a message instance, and yields a
     * ResponseStatus.
     */
    fun acknowledgeBottomSheetMessage(type: BottomSheetMessageType): Single<Result<ResponseStatus>>
}
