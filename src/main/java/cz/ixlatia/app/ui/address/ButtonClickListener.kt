package cz.ixlatia.app.ui.address

import android.view.View
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Resource
import app.mapper.DestinationMapper
import app.homepage.ProductStoryViewHolder
import app.ui.binding4.AddressInputBinding

/**
 * Same pattern as MultiClickListener. Kind 0 saves address inputs from the cart-conflict screen,
 * and any other kind opens a story deep link.
 */
class ButtonClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as AddressCartConflictFragment2
                val binding = payload as AddressInputBinding
                val addressViewModel = fragment.addressViewModel
                val destination = fragment.getArgs().destination
                val inputs: List<AddressInputVo> = fragment.getAddressInputs()
                val repository = addressViewModel.addressRepository
                // The destination type is mapped to the domain type before the update call takes
                // it.
                val type = DestinationMapper.toDomainType(destination.type)
                val id = destination.id
                val storeId = destination.address.stores.first().storeId
                val addressInputs = com.google.android.play.core.assetpacks.x0_2.t0(inputs)
                    .map { DestinationMapper.toDomainAddressInput(it) }
                val result = repository.updateDestination(id, storeId, type, addressInputs).l()
                    .q(Resource.Processing())
                    .toLiveData(5)
                // The result is observed on viewLifecycleOwner, matching the view binding that
                // UpdateResultObserver updates.
                result.observeUntilFalse(
                    fragment.viewLifecycleOwner,
                    AddressCartConflictFragment2.UpdateResultObserver(binding, fragment)
                )
            }
            else -> {
                // Any kind but 0 lands here. payload must be the deep-link String.
                val holder = target as ProductStoryViewHolder
                val deepLink = payload as String
                holder.clickListener.onDeepLinkClick(deepLink)
            }
        }
    }
}
