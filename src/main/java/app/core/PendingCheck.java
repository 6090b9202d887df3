package app.core;

/**
 * Pairs the checker and callback for CheckDispatcher. It holds state only.
 */
public final class PendingCheck implements OrderReviewState {
    public final WelvavioChecker checker;
    public final LocationInfo callback;

    public PendingCheck(WelvavioChecker checker, LocationInfo callback) {
        this.checker = checker;
        this.callback = callback;
    }
}
