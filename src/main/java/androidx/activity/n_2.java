package androidx.activity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class n_2 {
    public boolean a;
    public ft.a_2<xs.o_2> c;
    /**
     * Iteration runs over a snapshot, so entries removed during b() are still visited without
     * errors.
     */
    public final CopyOnWriteArrayList<a_2> b = new CopyOnWriteArrayList<>();

    public n_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void a();

    public final void b() {
        Iterator<a_2> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
    }

    /**
     * The listener is called on every set, even when the value is unchanged.
     */
    public final void c(boolean enabled) {
        this.a = enabled;
        ft.a_2<xs.o_2> listener = this.c;
        if (listener != null) {
            listener.invoke();
        }
    }
}
