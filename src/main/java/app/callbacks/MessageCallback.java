/*
 * Callback that receives a message string or notice of dismissal.
 */
package app.callbacks;

public interface MessageCallback {

    void onMessage(String message);

    void onDismiss();

}
