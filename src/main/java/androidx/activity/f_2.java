package androidx.activity;

public final class f_2 implements Runnable {
    public final ComponentActivity$b f;
    public final int d;
    public final d.a_2.a_3 e;

    public f_2(ComponentActivity$b registry, int code, d.a_2.a_3 result) {
        this.f = registry;
        this.d = code;
        this.e = result;
    }

    @Override
    public final void run() {
        Object value = this.e.a;
        androidx.activity.result.g_2 registry = this.f;
        // Codes with no registered key drop the result.
        String key = (String) registry.b.get(this.d);
        if (key == null) return;
        androidx.activity.result.g_2.a_2 holder = (androidx.activity.result.g_2.a_2) registry.f.get(key);
        if (holder != null) {
            androidx.activity.result.a_2 callback = holder.a;
            if (callback != null) {
                // Removing the key from e first ensures the callback gets the value at most once.
                if (!registry.e.remove(key)) return;
                callback.a(value);
                return;
            }
        }
        // With no callback attached, the value is kept in g under its key and the key is dropped
        // from h.
        registry.h.remove(key);
        registry.g.put(key, value);
    }
}
