package androidx.activity;

public final class c_2 implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity d;

    public c_2(ComponentActivity activity) {
        this.d = activity;
    }

    @Override
    public final Object invoke() {
        // Reports the captured activity as fully drawn (its FullyDrawnReporter's callback).
        this.d.reportFullyDrawn();
        return null;
    }
}
