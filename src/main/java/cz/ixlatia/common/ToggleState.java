package cz.ixlatia.common;

/**
 * An active flag, a Boolean subject for its changes, and a reset.
 */
public interface ToggleState {
    io.reactivex.subjects.a_2<Boolean> getActiveSubject();

    boolean isActive();

    void reset();
}
