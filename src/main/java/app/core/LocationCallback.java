package app.core;

/**
 * ApiChecker reports the outcome of its check through these two methods.
 */
public interface LocationCallback {

  /**
   * Called on a positive result.
   */
  void onSuccess();

  /**
   * Called on a negative result or a connection problem.
   */
  void onFailure();
}
