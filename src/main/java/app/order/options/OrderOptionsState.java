package app.order.options;

/**
 * Exposes payment availability flags, the selected time slot and the premium status of the user.
 */
public interface OrderOptionsState {
    boolean hasCardPayment();

    boolean hasGooglePay();

    boolean hasDropIn();

    boolean hasDirectPayment();

    SelectedTimeSlot getSection();

    boolean isUserPremium();
}
