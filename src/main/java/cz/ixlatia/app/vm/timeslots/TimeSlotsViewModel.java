/*
 * Holds one MutableLiveData, resultEvent, through which Boolean results wrapped in ConsumableEvent
 * reach this view model's observers.
 */
package cz.ixlatia.app.vm.timeslots;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import cz.ixlatia.common.ConsumableEvent;

public final class TimeSlotsViewModel extends ViewModel {
    public final MutableLiveData<ConsumableEvent<Boolean>> resultEvent = new MutableLiveData<>();
}
