/*
 * Contract for an on/off state exposed both as a BehaviorSubject stream and as a current value,
 * with a reset.
 */
package cz.ixlatia.common;

public interface ToggleState {
    io.reactivex.subjects.BehaviorSubject<Boolean> getActiveSubject();

    boolean isActive();

    void reset();
}
