/*
 * Exposes fetching a bottom-sheet message and acknowledging one as Flowables of Resource that
 * first emit Processing and then the remote source's result, mapped through resultToResource. Both
 * calls go straight to the remote source, and nothing is cached.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import cz.ixlatia.domain.repository.BottomSheetMessageRepository
import cz.ixlatia.domain.source.BottomSheetMessageRemoteSource
import cz.ixlatia.framework.resultToResource

class BottomSheetMessageRepositoryImpl(
    private val remoteSource: BottomSheetMessageRemoteSource
) : BottomSheetMessageRepository {

    companion object {
        /**
         * Named function objects wrap the shared resultToResource extension, so map receives a
         * function with fixed types.
         */
        private object BottomSheetResultMapper : (Result<BottomSheetMessage>) -> Resource<BottomSheetMessage?> {
            override fun invoke(result: Result<BottomSheetMessage>) = result.resultToResource()
        }

        private object AcknowledgeResultMapper : (Result<ResponseStatus>) -> Resource<ResponseStatus?> {
            override fun invoke(result: Result<ResponseStatus>) = result.resultToResource()
        }
    }

    override val bottomSheetMessage: io.reactivex.Flowable<Resource<BottomSheetMessage?>>
        get() {
            // The getter calls getBottomSheetMessage on every access of the property and returns a
            // new stream each time.
            val messages = remoteSource.getBottomSheetMessage().toFlowable()
            return messages.map(BottomSheetResultMapper)
                .startWith(Resource.Processing<BottomSheetMessage?>())
        }

    override fun acknowledgeBottomSheetMessage(type: BottomSheetMessageType): io.reactivex.Flowable<Resource<ResponseStatus?>> {
        val acknowledgement = remoteSource.acknowledgeBottomSheetMessage(type).toFlowable()
        // startWith emits Processing before the remote result, so subscribers can show a loading
        // state at once.
        return acknowledgement.map(AcknowledgeResultMapper)
            .startWith(Resource.Processing<ResponseStatus?>())
    }
}
