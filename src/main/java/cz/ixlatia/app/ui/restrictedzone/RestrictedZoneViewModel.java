/*
 * Exposes the restricted zone screen's state as a MutableStateFlow seeded with a
 * RestrictedZoneState built from null. handleEvent runs HandleEventCoroutine for this ViewModel
 * inside viewModelScope, and each call cancels the previous job before starting a new one.
 */
package cz.ixlatia.app.ui.restrictedzone;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.domain.repository.ConfigRepository;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * ViewModel for the restricted zone screen.
 */
public final class RestrictedZoneViewModel extends ViewModel {
    public final ConfigRepository configRepository;
    public final MutableStateFlow<RestrictedZoneState> uiState;
    private Job handleEventJob;

    public RestrictedZoneViewModel(ConfigRepository configRepository) {
        super();
        this.configRepository = configRepository;
        RestrictedZoneState init = new RestrictedZoneState(null);
        this.uiState = StateFlowKt.MutableStateFlow(init);
    }

    /** Collects the first main module config, which becomes a GoToWeb event in uiState. */
    public final void handleEvent() {
        // The job is null only before the first call; after that it is cancelled so that repeated
        // events do not leave parallel coroutines running.
        if (handleEventJob != null) {
            handleEventJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // viewModelScope cancels the job when the ViewModel is cleared; DEFAULT start schedules it
        // right away.
        handleEventJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new HandleEventCoroutine(this).invoke(continuation));
    }
}
