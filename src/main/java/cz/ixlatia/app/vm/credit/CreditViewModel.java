package cz.ixlatia.app.vm.credit;

import cz.ixlatia.domain.repository.UserRepository;
import cz.ixlatia.framework.base.BaseViewModel;

import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.i1_2;

/**
 * CreditViewModel keeps one state holder, built from CreditsUiState(0) at construction.
 */
public final class CreditViewModel extends BaseViewModel {
    public final UserRepository userRepository;
    public final i1_2 state;
    public final i1_2 publicState;

    public CreditViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        // state and publicState are one object, so whatever is written to state is exactly what
        // publicState readers see.
        i1_2 stateFlow = d0_2.a(new CreditsUiState(0));
        this.state = stateFlow;
        this.publicState = stateFlow;
    }
}
