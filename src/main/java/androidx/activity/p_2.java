/*
 * Implements a by handing this instance to the callback given at construction.
 */
package androidx.activity;

public final class p_2
extends n_2 {
    public final kotlin.jvm.functions.Function1<n_2, kotlin.Unit> d;

    public p_2(kotlin.jvm.functions.Function1<n_2, kotlin.Unit> callback, boolean enabled) {
        super(enabled);
        this.d = callback;
    }

    @Override
    public final void a() {
        this.d.invoke(this);
    }
}
