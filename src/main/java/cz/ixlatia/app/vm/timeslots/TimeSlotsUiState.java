package cz.ixlatia.app.vm.timeslots;

/**
 * Neither state carries data; each exposes one shared INSTANCE.
 */
public abstract class TimeSlotsUiState {

    public static final class Idle extends TimeSlotsUiState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loaded extends TimeSlotsUiState {
        public static final Loaded INSTANCE = new Loaded();
    }
}
