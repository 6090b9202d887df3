package androidx.activity;

public final class c_2 implements ft.a_2 {
    public final ComponentActivity d;

    public c_2(ComponentActivity activity) {
        this.d = activity;
    }

    @Override
    public final Object invoke() {
        // Delegates to ComponentActivity.g with the activity captured at construction.
        return ComponentActivity.g(this.d);
    }
}
