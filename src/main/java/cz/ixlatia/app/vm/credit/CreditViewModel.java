/*
 * Holds the credits screen state in a MutableStateFlow that starts with a default CreditsUiState.
 * The repository is only stored here.
 */
package cz.ixlatia.app.vm.credit;

import cz.ixlatia.domain.repository.UserRepository;
import cz.ixlatia.framework.base.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreditViewModel extends BaseViewModel {
    public final UserRepository userRepository;
    public final MutableStateFlow<CreditsUiState> state;
    public final MutableStateFlow<CreditsUiState> publicState;

    public CreditViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        // state and publicState hold the same flow object, so a value written through either one
        // is seen through both.
        MutableStateFlow<CreditsUiState> stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new CreditsUiState());
        this.state = stateFlow;
        this.publicState = stateFlow;
    }
}
