/*
 * ViewModel that holds UI state in a MutableStateFlow seeded with the given default. state and
 * publicState are the same instance, so a write through either is seen through both.
 */
package cz.ixlatia.framework.base;

import cz.ixlatia.framework.uiState.UiStateHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

public class StatefulViewModel<T extends UiStateHolder> extends BaseViewModel {

    public StatefulViewModel(T defaultState) {
        state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(defaultState);
        publicState = state;
    }

    public final MutableStateFlow<T> state;

    public final MutableStateFlow<T> publicState;
}
