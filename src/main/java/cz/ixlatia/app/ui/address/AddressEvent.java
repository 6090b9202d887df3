/*
 * Names the analytics events of the address flow, each carrying a label and an event name.
 */
package cz.ixlatia.app.ui.address;

public enum AddressEvent {
    EnterAddress("Address_skip", "Enter_Address"),
    EnterAddressLater("Address_skip", "Enter_later"),
    ChooseAddress("Delivery_address", "Choose_Address"),
    ChoosePickupPoint("Delivery_address", "Choose_pickup_point"),
    SkipAddress("Delivery_address", "Skip_address"),
    EnableGps("Address_picker", "Gps_allowed"),
    ConfirmAddress("Address_picker", "Address_submitted");

    private final String eventName;
    private final String label;

    /**
     * Takes the label first and the event name second, the reverse of the field order; for
     * EnableGps that gives label "Address_picker" and event name "Gps_allowed".
     */
    private AddressEvent(String label, String eventName) {
        this.eventName = eventName;
        this.label = label;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getLabel() {
        return this.label;
    }
}
