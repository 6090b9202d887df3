/*
 * Keeps the notification screen's state in a MutableStateFlow that starts empty and not loading,
 * and launches coroutines in the view model's scope to load notifications and to mark one as read.
 * Loading starts from the constructor, and each call to refresh or markAsClicked starts a separate
 * task that is given this view model.
 */
package cz.ixlatia.app.vm.notification;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import notifications.NotificationListApi;
import notifications.NotificationReadApi;

public final class NotificationViewModel extends ViewModel {
    public final MutableStateFlow<NotificationUiState> mutableState;
    public final NotificationListApi notificationRepository;
    public final NotificationReadApi settingsRepository;
    public final MutableStateFlow<NotificationUiState> state;

    public NotificationViewModel(final NotificationListApi notificationRepository, final NotificationReadApi settingsRepository) {
        this.notificationRepository = notificationRepository;
        this.settingsRepository = settingsRepository;
        // The state starts empty and not loading until the fetch task changes it.
        final NotificationUiState notificationUiState = new NotificationUiState(null, false, null);
        this.mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(notificationUiState);
        // state is the same object as mutableState, so a value set through either reaches every
        // collector of state.
        this.state = this.mutableState;
        // Called last, after every field is assigned, so the task launched with this view model
        // finds them all set.
        refresh();
    }

    /** Loads the notifications again. */
    public final void refresh() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchNotificationsTask(this));
    }

    /** Marks the notification as read; the list shows it as clicked once the backend agrees. */
    public final void markAsClicked(long id) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetNotificationClickedTask(this, id));
    }
}
