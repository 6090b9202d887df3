package cz.ixlatia.app.vm.timeslots;

/**
 * Neither state carries data; each exposes one shared INSTANCE.
 */
public abstract class SlotSelectionResult {

    public static final class Idle extends SlotSelectionResult {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loaded extends SlotSelectionResult {
        public static final Loaded INSTANCE = new Loaded();
    }

    /**
     * The two states under the names the slot screen's event handler reads: a preselected slot is
     * Loaded.
     */
    public static final SlotSelectionResult Preselected = Loaded.INSTANCE;
    public static final Idle Idle = idle();

    private static Idle idle() {
        return Idle.INSTANCE;
    }
}
