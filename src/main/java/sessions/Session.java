/*
 * Declares control over a session of grouped items: start, stop, pause, resume, reset and release,
 * plus listener, config and group binding.
 */
package sessions;

import java.util.Set;

import grouping.Group;
import grouping.GroupManager;
import grouping.Item;

public interface Session<T extends Item> {
    void start();

    void addListener(GroupManager.Listener<T> listener);

    void stop();

    void pause();

    void resume();

    void setConfig(GroupManager.Config<T> config);

    void bindSources(Set<? extends Group<T>> groups);

    void reset();

    void release();
}
