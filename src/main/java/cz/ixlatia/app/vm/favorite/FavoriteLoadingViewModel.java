package cz.ixlatia.app.vm.favorite;

import androidx.compose.foundation.layout.t1_2;
import androidx.lifecycle.ViewModel;

import cz.ixlatia.common.Event;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FavoriteLoadingViewModel extends ViewModel {
    public final MutableStateFlow loading;

    /**
     * loading starts as an event for false; showLoading switches it to an event for true, and
     * nothing in this class sets it back.
     */
    public FavoriteLoadingViewModel() {
        Boolean hidden = Boolean.FALSE;
        this.loading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(t1_2.s(hidden));
    }

    public final void showLoading() {
        Boolean shown = Boolean.TRUE;
        Event event = t1_2.s(shown);
        this.loading.setValue(event);
    }
}
