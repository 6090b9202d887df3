/*
 * Location callback that lets the pending check go on however the location step ends: success and
 * failure both call WelvavioChecker.dispatchCheck with the same checker and info.
 */
package app.core;

public final class StartCheckAction implements LocationCallback {
    public final WelvavioChecker checker;
    public final LocationInfo callback;

    public StartCheckAction(WelvavioChecker checker, LocationInfo callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        WelvavioChecker.dispatchCheck(checker, callback);
    }

    @Override
    public final void onFailure() {
        WelvavioChecker.dispatchCheck(checker, callback);
    }
}
