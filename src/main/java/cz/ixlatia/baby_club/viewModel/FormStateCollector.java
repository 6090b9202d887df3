/*
 * Forwards each value of a collected flow into the registration view model's state, replacing it,
 * and returns without suspending.
 */
package cz.ixlatia.baby_club.viewModel;

import kotlinx.coroutines.flow.FlowCollector;

import registration.RegistrationUiState;

public final class FormStateCollector<T> implements FlowCollector {
    public final RegistrationViewModel viewModel;

    public FormStateCollector(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Values must be RegistrationUiState; anything else throws ClassCastException and leaves
        // the state unchanged.
        this.viewModel.state.setValue((RegistrationUiState) value);
        return kotlin.Unit.INSTANCE;
    }
}
