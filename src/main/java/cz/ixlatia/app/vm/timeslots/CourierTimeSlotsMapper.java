/*
 * Maps AddressTimeSlotsData to a Slots state, copying the data's getters in order and always
 * fixing the destination type to COURIER.
 */
package cz.ixlatia.app.vm.timeslots;

import cz.ixlatia.app.models.AddressTimeSlotsData;
import cz.ixlatia.app.models.Destination;

public final class CourierTimeSlotsMapper {

    public static final Slots toTimeSlotsState(AddressTimeSlotsData data) {
        return new Slots(data.getMessage(), Destination.Type.COURIER, data.getDays(), data.getExpressSlot(), data.getExpressDeliveryMessage(), data.getUsualExpressTimeMessage(), data.getAnnouncements());
    }
}
