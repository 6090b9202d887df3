package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import `is`.s_2

interface BottomSheetMessageRemoteSource {
    fun getBottomSheetMessage(): s_2<Result<BottomSheetMessage>>
    /**
     * Acknowledges one message type at a time. The ResponseStatus comes back wrapped in Result.
     */
    fun acknowledgeBottomSheetMessage(type: BottomSheetMessageType): s_2<Result<ResponseStatus>>
}
