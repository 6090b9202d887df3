/*
 * Checked exception with a fixed message, meaning a check is already running.
 */
package cz.welvavio.sdk;

public class CheckRunningException extends Exception {
    public CheckRunningException() {
        super("The check is already running. Wait for response or create new instance of Welvavio.");
    }
}
