/*
 * Holds a loading flag and an error event for the UI. Its only constructor ignores its argument
 * and sets the state to not loading, with a null result.
 */
package cz.ixlatia.framework.uiState;

import cz.ixlatia.common.ConsumableEvent;

public class UiStateHolder {
    public final boolean loading;
    public final ConsumableEvent<UiError> result;

    public UiStateHolder(Object source) {
        loading = false;
        result = null;
    }

    public ConsumableEvent<UiError> getResult() {
        return result;
    }

    public boolean isLoading() {
        return loading;
    }
}
