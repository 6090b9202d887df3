/*
 * Holds a loading flag as a ConsumableEvent inside a state flow. The flag starts as an event
 * wrapping false, and each showLoading call replaces it with a new event wrapping true.
 */
package cz.ixlatia.app.vm.favorite;

import cz.ixlatia.common.ConsumableEvent;
import androidx.lifecycle.ViewModel;


import kotlinx.coroutines.flow.MutableStateFlow;

public final class FavoriteLoadingViewModel extends ViewModel {
    public final MutableStateFlow loading;

    public FavoriteLoadingViewModel() {
        Boolean hidden = Boolean.FALSE;
        this.loading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ConsumableEvent(hidden));
    }

    public final void showLoading() {
        Boolean shown = Boolean.TRUE;
        ConsumableEvent event = new ConsumableEvent(shown);
        this.loading.setValue(event);
    }
}
