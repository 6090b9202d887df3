package cz.ixlatia.app.vm.timeslots;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.m0_2;

import cz.ixlatia.common.ConsumableEvent;

public final class TimeSlotsViewModel extends h1_2 {
    /**
     * Final, so observers can keep this one instance for the view model's whole life.
     */
    public final m0_2<ConsumableEvent<Boolean>> resultEvent = new m0_2<>();
}
