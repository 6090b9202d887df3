/*
 * Declares two operations: adding a ResultListener, and dispatching a ResultEvent through a
 * supplied Executor.
 */
package util.callback;

import app.notifications.ResultListener;

import java.util.concurrent.Executor;

public interface ResultNotifier {
    void addListener(ResultListener resultListener);

    void dispatchResult(Executor executor, ResultEvent result);
}
