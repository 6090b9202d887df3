package app.core;

/**
 * In WelvavioChecker, checkRunning is cleared before each of these calls, so a new check may start
 * from inside one.
 */
public interface CheckListener {
    void onAccepted(String transactionId);

    void onRejected(String transactionId, String reason);

    void onError(String error);
}
