/*
 * Holds an enabled flag, an optional change listener and a thread-safe list of Cancellable
 * objects; subclasses supply a.
 */
package androidx.activity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class n_2 {
    public boolean a;
    public kotlin.jvm.functions.Function0<kotlin.Unit> c;
    public final CopyOnWriteArrayList<Cancellable> b = new CopyOnWriteArrayList<>();

    public n_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void a();

    public final void b() {
        Iterator<Cancellable> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
    }

    /**
     * The listener runs after the flag is stored, so it sees the new value, and it runs even when
     * the value is unchanged.
     */
    public final void c(boolean enabled) {
        this.a = enabled;
        kotlin.jvm.functions.Function0<kotlin.Unit> listener = this.c;
        if (listener != null) {
            listener.invoke();
        }
    }
}
