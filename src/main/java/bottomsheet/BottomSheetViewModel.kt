package bottomsheet

import androidx.lifecycle.LiveData
import banner.ContentType
import bottomsheet2.BottomSheetMessageProvider
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import cz.ixlatia.framework.base.BaseViewModel

/**
 * ViewModel
 */
internal class BottomSheetViewModel(
    private val repository: BottomSheetMessageProvider
) : BaseViewModel() {

    fun acknowledge(type: ContentType): LiveData<Resource<ResponseStatus>> {
        // Reverses the type mapping in BottomSheetMapper; UNKNOWN and any unlisted content type
        // are acknowledged as UNKNOWN.
        val acknowledgeType = when (type) {
            ContentType.PREMIUM_FREE_ACTIVATION -> BottomSheetMessageType.PREMIUM_FREE_ACTIVATION
            ContentType.PREMIUM_SALE_ACTION_ACTIVATION -> BottomSheetMessageType.PREMIUM_SALE_ACTION_ACTIVATION
            ContentType.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION -> BottomSheetMessageType.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION
            ContentType.LOYALTY_REWARD -> BottomSheetMessageType.LOYALTY_REWARD
            else -> BottomSheetMessageType.UNKNOWN
        }
        // The repository is called again on every acknowledge invocation; nothing is cached
        // between calls.
        val response = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(repository.acknowledgeBottomSheetMessage(acknowledgeType))
        return response
    }
}
