/*
 * Forwards each value of a collected flow into the landing page view model's uiStateFlow,
 * replacing its current state, and returns without suspending.
 */
package cz.ixlatia.baby_club.viewModel;

import kotlinx.coroutines.flow.FlowCollector;

import registration.LandingPageUiState;

public final class BabyClubSettingsStateCollector<T> implements FlowCollector {
    public final LandingPageViewModel viewModel;

    public BabyClubSettingsStateCollector(LandingPageViewModel landingPageViewModel) {
        this.viewModel = landingPageViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Values must be LandingPageUiState; anything else throws ClassCastException before the
        // state changes.
        this.viewModel.uiStateFlow.setValue((LandingPageUiState) value);
        return kotlin.Unit.INSTANCE;
    }
}
