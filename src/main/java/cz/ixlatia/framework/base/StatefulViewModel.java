package cz.ixlatia.framework.base;

import cz.ixlatia.framework.uiState.UiStateHolder;

import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.i1_2;

public class StatefulViewModel<T extends UiStateHolder> extends BaseViewModel {

    public StatefulViewModel(T defaultState) {
        state = d0_2.a(defaultState);
        // publicState refers to the same object as state. Both start with defaultState.
        publicState = state;
    }

    public final i1_2 state;

    public final i1_2 publicState;
}
