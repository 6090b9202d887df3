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
}
