/*
 * Builds the address list rows from the three streams that AddressListViewModel.loadDestinations
 * combines: the selected destination id, the destination resource and an optional announcement. On
 * each call it also posts the loading flag, so the view model's loading state follows whether the
 * resource is still processing. The result always starts with one button row. A place row follows
 * for each destination and, when an announcement is present, one warning row.
 */
package cz.ixlatia.app.vm.address

import address.AddressListButton
import address.AddressListPlace
import address.AddressSlotWarning
import address.Identifiable

import com.google.android.play.core.assetpacks.x0_2

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.announcement.Announcement

class DestinationListCombiner(private val viewModel: AddressListViewModel) : Function3<Optional<Long>, Resource<List<Destination>>, Optional<Announcement>, List<Identifiable>> {

    override fun invoke(oDestinationId: Optional<Long>, rDestinations: Resource<List<Destination>>, announcementOptional: Optional<Announcement>): List<Identifiable> {
        // True only for Processing; Success, errors and any other state clear the flag, and
        // postValue lets this run off the main thread.
        viewModel.loading.postValue(rDestinations is Resource.Processing)

        // checked compares against this value only when it is non-null, so with no selection every
        // row is unchecked.
        val selectedDestination = oDestinationId.get()

        // All three branches map the same way, so data carried while processing or after an error
        // gives the same rows. Null data gives an empty list, which leaves only the button and any
        // warning.
        val items: List<Identifiable> = when (rDestinations) {
            is Resource.Success ->
                rDestinations.data
                        ?.map {
                            // Courier entries use the address as title, blank if it is null;
                            // others use the name. Only IXLATIA_POINT gets the address as subtitle.
                            // Nothing is selected when no id is chosen.
                            AddressListPlace(id = it.id,
                                    type = it.type,
                                    firstLine = (if (it.type == Destination.Type.COURIER) it.address.display ?: "" else it.name),
                                    secondLine = it.address.display.takeIf { display -> display != null && it.type == Destination.Type.IXLATIA_POINT },
                                    checked = (selectedDestination != null && it.id == selectedDestination),
                                    address = x0_2.B0(it.address),
                                    data = it)
                        }
            is Resource.Processing ->
                rDestinations.data
                        ?.map {
                            AddressListPlace(id = it.id,
                                    type = it.type,
                                    firstLine = (if (it.type == Destination.Type.COURIER) it.address.display ?: "" else it.name),
                                    secondLine = it.address.display.takeIf { display -> display != null && it.type == Destination.Type.IXLATIA_POINT },
                                    checked = (selectedDestination != null && it.id == selectedDestination),
                                    address = x0_2.B0(it.address),
                                    data = it)
                        }
            else ->
                rDestinations.data
                        ?.map {
                            AddressListPlace(id = it.id,
                                    type = it.type,
                                    firstLine = (if (it.type == Destination.Type.COURIER) it.address.display ?: "" else it.name),
                                    secondLine = it.address.display.takeIf { display -> display != null && it.type == Destination.Type.IXLATIA_POINT },
                                    checked = (selectedDestination != null && it.id == selectedDestination),
                                    address = x0_2.B0(it.address),
                                    data = it)
                        }
        } ?: emptyList()

        var warning: List<Identifiable> = emptyList()
        // peek runs its block only when the announcement is present, with the announcement as
        // receiver; otherwise warning stays empty.
        announcementOptional.peek { warning = listOf(AddressSlotWarning(anouncement = this)) }

        // Example: two destinations and no announcement give [AddressListButton(0), place, place].
        // A failed load without data gives just [AddressListButton(0)].
        return listOf(AddressListButton(0))
                .plus(items)
                .plus(warning)
    }
}
