package cz.ixlatia.app.vm.notification;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.e_2;
import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.i1_2;

import notifications.NotificationListApi;
import notifications.NotificationReadApi;

/**
 * Exposes the same object as both mutableState and state, so any update through mutableState is
 * visible through state.
 */
public final class NotificationViewModel extends ViewModel {
    public final i1_2 mutableState;
    public final NotificationListApi notificationRepository;
    public final NotificationReadApi settingsRepository;
    public final i1_2 state;

    public NotificationViewModel(final NotificationListApi notificationRepository, final NotificationReadApi settingsRepository) {
        this.notificationRepository = notificationRepository;
        this.settingsRepository = settingsRepository;
        // The state starts as NotificationUiState(0) until the fetch task changes it.
        final NotificationUiState notificationUiState = new NotificationUiState(0);
        this.mutableState = d0_2.a(notificationUiState);
        this.state = this.mutableState;
        // Runs last so both repositories and the state fields are assigned before
        // FetchNotificationsTask receives this.
        e_2.b(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new FetchNotificationsTask(this, null), 3);
    }
}
