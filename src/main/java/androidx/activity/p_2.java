package androidx.activity;

public final class p_2
extends n_2 {
    public final ft.l_2<n_2, xs.o_2> d;

    public p_2(_a callback, boolean enabled) {
        super(enabled);
        this.d = callback;
    }

    @Override
    public final void a() {
        // Passes this handler to the wrapped function on each a() call.
        this.d.invoke(this);
    }
}
