/*
 * Sends acknowledgements of a bottom-sheet message to BottomSheetMessageProvider, translating the
 * UI ContentType back to the domain message type. acknowledge hands the result back as LiveData,
 * while the click and cancel handlers fire the request themselves and only log failures.
 */
package bottomsheet

import androidx.lifecycle.LiveData
import banner.ContentType
import banner.PromoBanner
import bottomsheet2.BottomSheetMessageProvider
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessageType
import cz.ixlatia.framework.base.BaseViewModel

/**
 * ViewModel
 */
internal class BottomSheetViewModel(
    val preferencesRepository: BottomSheetMessageProvider
) : BaseViewModel() {

    /**
     * The provider's publisher is passed through fromPublisher, so the caller observes the
     * response status instead of subscribing.
     */
    fun acknowledge(type: ContentType): LiveData<Resource<ResponseStatus?>> {
        val response = cz.ixlatia.common.fromPublisher(preferencesRepository.acknowledgeBottomSheetMessage(type.toMessageType()))
        return response
    }

    /**
     * The sheet's button and its cancelling both acknowledge the message, so the server doesn't
     * offer it again; the answer is not shown.
     */
    fun onBottomSheetMessageButtonClick(message: PromoBanner) = acknowledgeShown(message)

    fun onBottomSheetMessageCancel(message: PromoBanner) = acknowledgeShown(message)

    /**
     * A banner with no type is acknowledged as UNKNOWN rather than skipped; the subscription is
     * kept in disposables and success is ignored.
     */
    private fun acknowledgeShown(message: PromoBanner) {
        disposables.add(
            preferencesRepository.acknowledgeBottomSheetMessage((message.type ?: ContentType.UNKNOWN).toMessageType())
                .subscribe({}, { timber.log.Timber.e(it) })
        )
    }

    /**
     * Reverses the content type mapping in BottomSheetMapper; unknown or unlisted types become
     * UNKNOWN.
     */
    private fun ContentType.toMessageType() = when (this) {
        ContentType.PREMIUM_FREE_ACTIVATION -> BottomSheetMessageType.PREMIUM_FREE_ACTIVATION
        ContentType.PREMIUM_SALE_ACTION_ACTIVATION -> BottomSheetMessageType.PREMIUM_SALE_ACTION_ACTIVATION
        ContentType.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION -> BottomSheetMessageType.PREMIUM_INSPIRATION_TIMESLOT_RESERVATION
        ContentType.LOYALTY_REWARD -> BottomSheetMessageType.LOYALTY_REWARD
        else -> BottomSheetMessageType.UNKNOWN
    }
}
