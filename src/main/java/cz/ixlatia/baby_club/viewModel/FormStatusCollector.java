package cz.ixlatia.baby_club.viewModel;

import kotlinx.coroutines.flow.g_2;

import registration.RegistrationUiState;

/**
 * Writes every value into the view model's state, the same field FormStateCollector writes.
 */
public final class FormStatusCollector<T> implements g_2 {
    public final RegistrationViewModel viewModel;

    public FormStatusCollector(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.d_2 continuation) {
        // A value that is not a RegistrationUiState throws ClassCastException first.
        this.viewModel.state.setValue((RegistrationUiState) value);
        return kotlin.Unit.INSTANCE;
    }
}
