/*
 * Handles a click by branching on kind. Kind 0 starts a destination compatibility check for a cart
 * conflict screen and hands the results to the fragment's result handler; any other kind passes a
 * string payload to a product story holder's listener. target and payload must have the types the
 * chosen branch casts them to, or the click throws ClassCastException.
 */
package cz.ixlatia.app.ui.address

import android.view.View
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Resource
import app.mapper.mapAddressInput
import app.mapper.mapType
import app.homepage.ProductStoryViewHolder
import databinding.ScreenAddressCartConflictBinding

class ButtonClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as BaseCartConflictFragment
                val binding = payload as ScreenAddressCartConflictBinding
                val addressViewModel = fragment.addressViewModel
                val destination = fragment.cartConflict.destination
                val inputs: List<AddressInputVo> = fragment.addressInputs
                val repository = addressViewModel.addressRepository
                val type = destination.type.mapType()
                val id = destination.id
                // first() throws when the destination address has no stores; only the first
                // store's id is sent.
                val storeId = destination.address.stores.first().storeId
                val addressInputs = com.google.android.play.core.assetpacks.x0_2.t0(inputs)
                    .map { it.mapAddressInput() }
                // The repository's call that sets the cart's destination once the conflicts are
                // accepted.
                val result = repository.checkDestinationCompatible(storeId, id, type, addressInputs).toObservable()
                    .startWith(Resource.Processing())
                    .toLiveData()
                // startWith puts a Processing resource ahead of the repository's answer, so the
                // handler sees a loading state first; observation is tied to the fragment's view
                // lifecycle.
                result.observeUntilFalse(
                    fragment.viewLifecycleOwner,
                    fragment.destinationResultHandler(binding)
                )
            }
            else -> {
                val holder = target as ProductStoryViewHolder
                // The string payload goes unchanged to showMessage.
                val deepLink = payload as String
                holder.listener.showMessage(deepLink)
            }
        }
    }
}
