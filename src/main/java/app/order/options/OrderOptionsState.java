package app.order.options;

/**
 * Exposes the slot options' flags, the selected time slot and the premium status of the user.
 */
public interface OrderOptionsState {
    boolean isRemovingProductsEnabled();

    boolean canOfferPremium();

    boolean isPremiumAvailable();

    boolean hasExpressSlot();

    SelectedTimeSlot getSelectedTimeSlot();

    boolean isUserPremium();
}
