package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import `is`.e_2

interface BottomSheetMessageRepository {
    /**
     * The message inside Resource is nullable, so a Resource can arrive holding no message.
     */
    val bottomSheetMessage: e_2<Resource<BottomSheetMessage?>>
    fun acknowledgeBottomSheetMessage(type: BottomSheetMessageType?): e_2<Resource<ResponseStatus?>>
}
