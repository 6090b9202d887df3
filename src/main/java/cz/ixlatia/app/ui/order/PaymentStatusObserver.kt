/*
 * One-shot observer for a payment status request. It shows progress while Processing; on the first
 * other state it removes itself and the indicator. On Success it tells the destination section
 * about the new type, and on Error it shows the fragment's save error with the message.
 */
package cz.ixlatia.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cz.ixlatia.api.dto.response.StatusResponseDto
import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Resource
import app.ui2.ProgressIndicatorHelper

class PaymentStatusObserver(
    source: LiveData<Resource<out StatusResponseDto>>,
    val fragment: OrderReviewFragment,
    val destinationType: Destination.Type
) : Observer<Resource<out StatusResponseDto>> {

    val source: LiveData<Resource<out StatusResponseDto>> = source

    override fun onChanged(resource: Resource<out StatusResponseDto>) {
        if (resource !is Resource.Processing) {
            source.removeObserver(this)
            ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
        } else {
            ProgressIndicatorHelper.showFragmentProgressIndicator(
                fragment.requireContext(),
                fragment
            )
        }
        // On success the sections entry for Destination is cast to OrderSectionHolder and given
        // the destinationType captured when this observer was created.
        when (resource) {
            is Resource.Success -> (fragment.sectionManager.sections[OrderSection.Destination] as OrderSectionHolder).onTypeChanged(
                destinationType
            )
            is Resource.Error -> OrderReviewFragment.showSaveError(fragment, resource.message)
            else -> {}
        }
    }
}
