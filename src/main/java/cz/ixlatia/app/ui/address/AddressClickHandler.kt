/*
 * Each click runs one of five actions, with `first` and `second` cast to the types that branch
 * expects, so an id paired with the wrong arguments throws ClassCastException only when clicked.
 * Branch 0 sends the typed address as a demand request and observes the outcome. Branch 1 reports
 * an order rating, 2 forwards a destination click, and 3 forwards a time-slot click. Any other id
 * reloads the top navigation and shows its processing state.
 */
package cz.ixlatia.app.ui.address

import android.view.View
import androidx.lifecycle.MutableLiveData
import cz.ixlatia.api.AddressDemandResponseMapper
import cz.ixlatia.api.dto.request.address.AddressDemandRequestDto
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.PreselectedSlot
import cz.ixlatia.app.repositories.AddressDemandResourceMapper
import cz.ixlatia.app.ui.homepage.HomepageAdapter
import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.app.ui.order.DestinationAdapter
import cz.ixlatia.app.ui.order.DestinationSection
import cz.ixlatia.app.ui.timeslots.PreselectedSlotAdapter
import cz.ixlatia.app.ui.topnavigation.TopNavigationFragment
import cz.ixlatia.app.vm.address.ResourceResultSubscriber
import cz.ixlatia.app.vm.address.SetProcessingLambda
import cz.ixlatia.common.observeUntilFalse
import app.ui.binding4.RefreshableListBinding
import viewbinding.SetupAddressFailedBinding

// Click listener shared by several screens; `id` selects the behaviour.
class AddressClickHandler(
	val id: Int,
	val first: Any,
	val second: Any
) :
	View.OnClickListener {
	override fun onClick(v: View) {
		when (id) {
			0 -> {
				val fragment = first as SetupAddressFailedFragment
				val binding = second as SetupAddressFailedBinding
				val viewModel = fragment.addressViewModel.value
				val address = binding.address.text.toString()
				// liveData is shared by SetProcessingLambda, ResourceResultSubscriber and the
				// observer below; that is how the request's outcome reaches DemandResultHandler.
				val liveData = MutableLiveData<Any?>()
				val api = viewModel.addressRepository.api
				// The field text is sent exactly as typed, empty text included, together with the
				// view model's token.
				val request = AddressDemandRequestDto(address, viewModel.token)
				val response = io.reactivex.internal.operators.single.k_2(
					api.service.sendAddressDemand("v1", request),
					AddressDemandResponseMapper(api)::invoke
				).j(api.scheduler)
				val mapped = io.reactivex.internal.operators.single.k_2(response, AddressDemandResourceMapper)
					.g(ks.a_2.a())
				val single = io.reactivex.internal.operators.single.e_2(mapped, SetProcessingLambda(liveData))
				val subscriber = ResourceResultSubscriber(liveData)
				single.b(subscriber)
				viewModel.disposables.d(subscriber)
				// Bound to the view lifecycle, so the handler gets no results once the fragment's
				// view is destroyed.
				liveData.observe(
					fragment.viewLifecycleOwner,
					SetupAddressFailedFragment.DemandResultObserver(
						SetupAddressFailedFragment.DemandResultHandler(fragment)
					)
				)
			}

			1 -> {
				val adapter = first as HomepageAdapter
				val state = second as HomepageState.OrderRatingState
				// Only the order id of the rated order is passed on.
				adapter.listener.onOrderRated(state.orderRatingData.orderId)
			}

			2 -> {
				// The holder's listener must be an ExpandedSection, or the cast throws.
				val itemView1 =
					first as DestinationAdapter.DestinationViewHolder
				val result = second as Destination
				(itemView1.listener as DestinationSection.ExpandedSection).listener.onDestinationClick(
					result
				)
			}

			3 -> {
				val preselectedSlot =
					first as PreselectedSlot
				val holder = second as PreselectedSlotAdapter.SlotViewHolder
				val slot = preselectedSlot.slot
				// A PreselectedSlot with no slot ignores the click.
				if (slot != null) {
					holder.onTimeSlotClickListener.onTimeSlotClick(v, slot)
				}
			}

			else -> {
				val followDraggedItem = first as TopNavigationFragment
				val binding1 = second as RefreshableListBinding
				// loadNavigation's result drives binding1's processing state through
				// ProcessingStateUpdater for as long as the view lifecycle lasts.
				followDraggedItem.viewModel.value.loadNavigation().observeUntilFalse(
					followDraggedItem.viewLifecycleOwner,
					TopNavigationFragment.ProcessingStateUpdater(binding1)
				)
			}
		}
	}
}
