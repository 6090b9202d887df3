package bottomsheet2

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import io.reactivex.Flowable

/**
 * The server bottom-sheet message and its acknowledgement, as the bottom-sheet view model reads
 * them.
 */
interface BottomSheetMessageProvider {
    fun getBottomSheetMessage(): Flowable<Resource<BottomSheetMessage?>>

    fun acknowledgeBottomSheetMessage(type: BottomSheetMessageType): Flowable<Resource<ResponseStatus?>>
}
