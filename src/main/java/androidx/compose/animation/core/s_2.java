package androidx.compose.animation.core;

import cz.ixlatia.common.ConsumableEvent;
import cz.ixlatia.framework.uiState.UiError;
import cz.ixlatia.framework.uiState.UiStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's UI-state dispatch helpers that the shrinker placed under this name. Each hands one
 * emitted state of a screen (the owner) to the screen's handlers: the loading flag, the state
 * itself, and its error event, which goes to the error handler only once.
 */
public class s_2 {

    /** What screens outside the launcher activity ask of it; IxlatiaActivity sets it when created. */
    public static actions.AppActionListener i;

    /** The content host's navigation for the screens that read it here; ContentFragment sets it. */
    public static navigation.ContentNavigationListener h;

    /**
     * The homepage's premium banner from the server's texts; each benefit keeps its text and icon.
     */
    public static app.premium2.PremiumBannerVo e0(cz.ixlatia.domain.model.premium.PremiumBannerBenefits data) {
        java.util.List<app.premium2.PremiumBannerBenefitVo> benefits = new java.util.ArrayList<>();
        for (cz.ixlatia.domain.model.premium.PremiumBannerBenefit benefit : data.getBenefits()) {
            benefits.add(new app.premium2.PremiumBannerBenefitVo(benefit.getContent(), benefit.getIcon()));
        }
        return new app.premium2.PremiumBannerVo(1, benefits, data.getTitle(), null, data.getIcon(), data.getBtnText());
    }

    /**
     * Loading flag first, then the state, then an unhandled error.
     */
    public static <T extends UiStateHolder> void G(Object owner, T state, Function1<? super Boolean, Unit> onLoading,
            Function1<? super T, Unit> onState, Function1<? super UiError, Unit> onError) {
        onLoading.invoke(state.isLoading());
        I(owner, state, onState, onError);
    }

    /**
     * The state, then an unhandled error, then the loading flag.
     */
    public static <T extends UiStateHolder> void H(Object owner, T state, Function1<? super T, Unit> onState,
            Function1<? super UiError, Unit> onError, Function1<? super Boolean, Unit> onLoading) {
        I(owner, state, onState, onError);
        onLoading.invoke(state.isLoading());
    }

    /**
     * The state, then an unhandled error; the loading flag is not passed on.
     */
    public static <T extends UiStateHolder> void I(Object owner, T state, Function1<? super T, Unit> onState,
            Function1<? super UiError, Unit> onError) {
        onState.invoke(state);
        ConsumableEvent<UiError> error = state.getResult();
        if (error != null) {
            error.handleIfNotHandled(value -> {
                onError.invoke(value);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The reservation badges of one slot row: "reserved" on the slot the customer holds, "cannot
     * be reserved" on a slot whose reservation is off; neither without a slot.
     */
    public static void d(app.ui.binding4.BadgeReservationBinding badges, cz.ixlatia.domain.model.slots.TimeSlot slot) {
        cz.ixlatia.domain.model.slots.TimeSlotReservation reservation = slot != null ? slot.getTimeSlotReservation() : null;
        boolean reserved = reservation != null && reservation.getSelected();
        boolean cannotReserve = slot != null && !reserved && (reservation == null || !reservation.getEnabled());
        showBadges(badges, reserved, cannotReserve);
    }

    /**
     * The reservation badges of an hour row: "reserved" when one of its slots is held,
     * "cannot be reserved" when none of them can be.
     */
    public static void g(app.ui.binding4.BadgeReservationBinding badges, java.util.List<? extends cz.ixlatia.domain.model.slots.TimeSlot> slots) {
        boolean reserved = false;
        boolean anyReservable = false;
        if (slots != null) {
            for (cz.ixlatia.domain.model.slots.TimeSlot slot : slots) {
                cz.ixlatia.domain.model.slots.TimeSlotReservation reservation = slot.getTimeSlotReservation();
                if (reservation != null) {
                    reserved |= reservation.getSelected();
                    anyReservable |= reservation.getEnabled() || reservation.getSelected();
                }
            }
        }
        showBadges(badges, reserved, slots != null && !slots.isEmpty() && !anyReservable);
    }

    private static void showBadges(app.ui.binding4.BadgeReservationBinding badges, boolean reserved, boolean cannotReserve) {
        if (badges.badgeReserved != null) {
            badges.badgeReserved.setVisibility(reserved ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (badges.badgeCannotBeReserved instanceof android.view.View) {
            ((android.view.View) badges.badgeCannotBeReserved).setVisibility(cannotReserve ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /** The HTML text as styled text ({@code String?.fromHtml}); null when there is no text. */
    public static CharSequence w(String text) {
        return cz.ixlatia.common.TextUtilsKt.fromHtml(text);
    }
}
